// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the "more apps" screen, plain, with no store calls.
package app.module.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MoreAppActivity : AppCompatActivity() {

    companion object {
        fun Open(activity: Activity) {
            activity.startActivity(Intent(activity, MoreAppActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tv = TextView(this)
        tv.text = "More apps"
        tv.gravity = Gravity.CENTER
        setContentView(tv)
    }
}
