// Stand-in for the maker's ad/billing module (app.module), not served by any registry:
// the splash view. It shows the app name; the raw animation is not played (no renderer here).
package app.module.views

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

class SplashView(val root: View)

fun sollalorSplashView(activity: Activity, appName: String, rawRes: Int, layoutInflater: LayoutInflater): SplashView {
    val root = FrameLayout(activity)
    val name = TextView(activity)
    name.text = appName
    name.textSize = 24f
    root.addView(
        name,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    )
    return SplashView(root)
}
