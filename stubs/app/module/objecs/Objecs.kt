// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// remote settings (none are fetched here, so each read gives the caller's default) and
// the in-list ad slot (no ad network, so every request ends in AdState.Error).
package app.module.objecs

import android.content.Context
import android.widget.LinearLayout
import app.module.enums.AdState

/** What an ad request reports back. */
class MyAd(val adState: AdState)

fun getDataBoolean(key: String, default: Boolean): Boolean = default

fun getDataLong(key: String, default: Long): Long = default

fun loadAndShowAd(context: Context, name: String, adView: LinearLayout, callback: (MyAd) -> Unit) {
    // No ad can load: report the failure once, the caller hides its slot.
    callback(MyAd(AdState.Error))
}
