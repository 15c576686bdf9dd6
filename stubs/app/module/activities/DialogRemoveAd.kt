// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the remove-ads price. No billing service here, so no price is shown.
package app.module.activities

import android.app.Activity
import android.widget.TextView

class DialogRemoveAd(private val activity: Activity) {

    fun loadPrice(ids: List<String>, productId: String, textView: TextView) {
        textView.text = ""
    }
}
