// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the plain feedback and rate dialogs.
package app.module.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

class DialogRateAndReview {

    fun showDialogFeedback(activity: Activity, callback: () -> Unit) {
        val edt = EditText(activity)
        edt.hint = "Your feedback"
        AlertDialog.Builder(activity)
            .setTitle("Feedback")
            .setView(edt)
            .setPositiveButton("Send") { dialog, _ ->
                dialog.dismiss()
                callback()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                callback()
            }
            .show()
    }

    fun showDialogRateAndFeedback(activity: Activity, callback: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("Rate us")
            .setMessage("Do you enjoy the app? Please rate it on the store.")
            .setPositiveButton("Rate") { dialog, _ ->
                dialog.dismiss()
                try {
                    activity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
                    )
                } catch (e: Exception) {
                }
                callback()
            }
            .setNegativeButton("Later") { dialog, _ ->
                dialog.dismiss()
                callback()
            }
            .show()
    }
}
