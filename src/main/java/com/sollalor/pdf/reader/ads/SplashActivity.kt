/*
 * Shows the splash view, and once sollalorGetAdVersion calls back, requests the "open_app_inter"
 * ad through loadAndShowAdCallback and reacts to each AdState it reports. When the ad finishes,
 * closes, times out or fails, done() runs. done() goes through askSetupLanguage and then either
 * shows the three intro pages once or goes straight to MainActivity. Both paths finish this
 * activity, so it does not stay on the back stack.
 */
package com.sollalor.pdf.reader.ads

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.module.activities.AdOn
import app.module.activities.IntroActivity
import app.module.activities.IntroPager
import app.module.activities.ShowType
import app.module.enums.AdState
import app.module.objecs.getDataBoolean
import app.module.objecs.getDataLong
import app.module.utils.elog
import app.module.utils.getCountTime
import app.module.utils.askSetupLanguage
import app.module.utils.loadAndShowAdCallback
import app.module.utils.sollalorGetAdVersion
import app.module.views.sollalorSplashView
import com.sollalor.pdf.reader.R
import com.sollalor.pdf.reader.activity.MainActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(sollalorSplashView(this, getString(R.string.app_name), R.raw.anim_splash, layoutInflater).root)


        // The ad request starts only inside this callback, so the splash view stays up until
        // sollalorGetAdVersion calls back.
        sollalorGetAdVersion(this) {
            loadAndShowAdCallback(this, "open_app_inter", LinearLayout(this)) { myAd->
                elog("----------loadAndShowAdCallback--------------------",myAd.adState)
                when (myAd.adState) {
                    AdState.Show -> {
                        // Replaces the splash view with an empty layout while the ad is on screen.
                        setContentView(LinearLayout(this))
                    }

                    // Finished and closed ads move on the same way as failures below, so the user
                    // reaches the next screen in every terminal state; states under else are
                    // ignored.
                    AdState.Done, AdState.Close -> {
                        done()
                    }

                    AdState.Timeout, AdState.Error -> {
                        done()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun done() {
        elog("----------done--------------------")
        askSetupLanguage(this, "bottom_language_native_medium") {
            // With the defaults (show_intro true, open_app_show_intro_after 1), the intro shows
            // only when the "open_time" count equals 1. If the count is 2, the condition is false
            // and the app opens MainActivity directly.
            if (getDataBoolean("show_intro", true) && getCountTime(this, "open_time") == getDataLong("open_app_show_intro_after", 1).toInt()) {
                IntroActivity.showIntroFromPages(
                    this,
                    ShowType.Once,
                    adName = "intro",
                    adOn = if (getDataBoolean("ad_on_intro_on_top", false)) AdOn.Top else AdOn.Bottom,
                    bg = R.drawable.bg_tut,
                    IntroPager(false, R.drawable.im_tut_1, resources.getString(R.string.body_tut_1), R.color.colorTu1, resources.getString(R.string.title_tut_1), R.color.colorTu1),
                    IntroPager(false, R.drawable.im_tut_2, resources.getString(R.string.body_tut_2), R.color.colorTu1, resources.getString(R.string.title_tut_2), R.color.colorTu1),
                    IntroPager(false, R.drawable.im_tut_3, resources.getString(R.string.body_tut_3), R.color.colorTu1, resources.getString(R.string.title_tut_3), R.color.colorTu1),
                ) {
                    // Runs only after the intro flow calls back.
                    startActivity(Intent(this, MainActivity::class.java))
                    // Removes the splash from the back stack so Back does not return to it.
                    finish()
                }
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

    }


}
