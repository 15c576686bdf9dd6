// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the language screen. The app uses the system language; this shows its name.
package app.module.activities

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class SetupLanguageActivity : AppCompatActivity() {

    companion object {
        /** Name of the language in use, written in that language. */
        fun getUsedLangName(context: Context): String {
            val locale: Locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
                ?: Locale.getDefault()
            return locale.getDisplayName(locale)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tv = TextView(this)
        tv.text = getUsedLangName(this)
        tv.gravity = Gravity.CENTER
        setContentView(tv)
    }
}
