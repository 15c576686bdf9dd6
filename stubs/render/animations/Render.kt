// Stand-in for the small view-animation library (render.animations), not served by any
// registry: plays one property animation on a view.
package render.animations

import android.animation.Animator
import android.content.Context

class Render(private val context: Context) {
    private var animator: Animator? = null

    fun setAnimation(animator: Animator) {
        this.animator = animator
    }

    fun start() {
        animator?.start()
    }
}
