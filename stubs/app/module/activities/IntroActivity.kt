// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the intro screen. It shows the given pages plainly (no ad), then goes on by itself.
package app.module.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.module.utils.modulePrefs

enum class ShowType { Once }

enum class AdOn { Top, Bottom }

class IntroPager(
    val adInPage: Boolean,
    val image: Int,
    val body: String,
    val bodyColor: Int,
    val title: String,
    val titleColor: Int
)

class IntroActivity : AppCompatActivity() {

    companion object {
        private const val KEY_SHOWN = "intro_shown_once"
        private var pages: List<IntroPager> = emptyList()
        private var bg: Int = 0
        private var callback: (() -> Unit)? = null

        fun showIntroFromPages(
            activity: Activity,
            showType: ShowType,
            adName: String,
            adOn: AdOn,
            bg: Int,
            vararg pages: IntroPager,
            callback: () -> Unit
        ) {
            val prefs = modulePrefs(activity)
            if (showType == ShowType.Once && prefs.getBoolean(KEY_SHOWN, false)) {
                callback()
                return
            }
            prefs.edit().putBoolean(KEY_SHOWN, true).apply()
            this.pages = pages.toList()
            this.bg = bg
            this.callback = callback
            activity.startActivity(Intent(activity, IntroActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER_HORIZONTAL
        if (bg != 0) content.setBackgroundResource(bg)
        for (page in pages) {
            val image = ImageView(this)
            image.setImageResource(page.image)
            content.addView(image)
            val title = TextView(this)
            title.text = page.title
            title.textSize = 20f
            title.setTextColor(ContextCompat.getColor(this, page.titleColor))
            content.addView(title)
            val body = TextView(this)
            body.text = page.body
            body.setTextColor(ContextCompat.getColor(this, page.bodyColor))
            content.addView(body)
        }
        val scroll = ScrollView(this)
        scroll.addView(content)
        setContentView(scroll)

        // Goes on by itself once the screen is up: runs the kept step once, then closes.
        Handler(Looper.getMainLooper()).post {
            val next = callback
            callback = null
            next?.invoke()
            finish()
        }
    }
}
