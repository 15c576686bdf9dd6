// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// start-up, ad flow, billing, exit/rate/policy dialogs and the open counter. No ad network
// and no billing service exist here: every ad flow goes straight on, billing answers unpaid.
package app.module.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.module.activities.DialogRateAndReview
import app.module.activities.SetupLanguageActivity
import app.module.enums.AdState
import app.module.objecs.MyAd

private const val KEY_APP_OPENED = "is_app_opened"

/** Name of the flag that says removal of ads is paid for; set by [sollalor]. */
private var removeAdKey = "remove_ad"

/** Whether ads may be shown now; the app turns it off during its splash. */
var canShowAd: Boolean = true

/** Starts the module: keeps the flag name and stores its default unless one is stored. */
fun sollalor(app: Application, key: String, value: Boolean) {
    removeAdKey = key
    val prefs = modulePrefs(app)
    if (!prefs.contains(key)) prefs.edit().putBoolean(key, value).apply()
}

fun sollalorGetAdVersion(activity: Activity, callback: () -> Unit) {
    // No ad settings to fetch.
    callback()
}

fun loadAndShowAdCallback(activity: Activity, name: String, adView: LinearLayout, callback: (MyAd) -> Unit) {
    // No ad can load: report the failure once so the caller goes on.
    callback(MyAd(AdState.Error))
}

fun loadAndShowAdOpenActivity(context: Context, name: String, callback: () -> Unit) {
    callback()
}

fun showAdInView(context: Context, name: String, adView: LinearLayout) {
    // No ad to show: the slot takes no room.
    adView.visibility = View.GONE
}

fun initReturnAppAd(activity: Activity, name: String) {
    // No ad is shown when the user comes back to the app.
}

fun askExitApp(activity: Activity, name: String) {
    AlertDialog.Builder(activity)
        .setTitle("Exit app?")
        .setMessage("Do you want to close the app?")
        .setPositiveButton("Exit") { dialog, _ ->
            dialog.dismiss()
            activity.finish()
        }
        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        .show()
}

fun askSetupLanguage(activity: Activity, name: String, callback: () -> Unit) {
    // The app keeps the system language; nothing to ask.
    callback()
}

fun openSetLangActivity(activity: Activity, name: String, back: Class<*>) {
    // The caller stays on the back stack, so Back returns to it.
    activity.startActivity(Intent(activity, SetupLanguageActivity::class.java))
}

/** Counts the calls made under [name] (one per app open) and returns the new count. */
fun getCountTime(context: Context, name: String): Int {
    val prefs = modulePrefs(context)
    val count = prefs.getInt(name, 0) + 1
    prefs.edit().putInt(name, count).apply()
    return count
}

/** No billing service here: unpaid unless [setPayRemoveAd] stored otherwise. */
fun isPayRemoveAd(context: Context): Boolean = modulePrefs(context).getBoolean(removeAdKey, false)

/** For tests only: stores whether removal of ads counts as paid. */
fun setPayRemoveAd(context: Context, paid: Boolean) {
    modulePrefs(context).edit().putBoolean(removeAdKey, paid).apply()
}

fun showDialogRemoveAd(activity: Activity, productId: String, back: Class<*>) {
    AlertDialog.Builder(activity)
        .setTitle("Remove ads")
        .setMessage("Purchases are not available here.")
        .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        .show()
}

/** Shows the app's own asset file [fileName]. */
fun openPolicyScreen(activity: Activity, fileName: String) {
    val webView = WebView(activity)
    webView.loadUrl("file:///android_asset/$fileName")
    AlertDialog.Builder(activity)
        .setView(webView)
        .setPositiveButton("Close") { dialog, _ -> dialog.dismiss() }
        .show()
}

/** After the reader was used (ReaderActivity sets "is_app_opened"), asks once for a rating. */
fun Activity.showDialogRateAndFeedback(callback: () -> Unit) {
    if (MyCache.getBooleanValueByName(this, KEY_APP_OPENED)) {
        MyCache.putBooleanValueByName(this, KEY_APP_OPENED, false)
        DialogRateAndReview().showDialogRateAndFeedback(this, callback)
    } else {
        callback()
    }
}

fun elog(vararg values: Any?) {
    Log.d("app.module", values.joinToString(" "))
}
