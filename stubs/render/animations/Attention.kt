// Stand-in for the small view-animation library (render.animations), not served by any
// registry: attention animations for a view.
package render.animations

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class Attention {
    /** Swings the view a little to each side and back. */
    fun Swing(view: View): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 10f, -10f, 0f).setDuration(400)
}
