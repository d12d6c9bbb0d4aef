/*
 * Once an animation ends, hides the grid and restores its alpha to 1, so it is fully opaque when
 * next shown.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.support.v17.leanback.widget.VerticalGridView
import android.view.View

class HideOnAnimationEnd(private val view: VerticalGridView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
        view.alpha = 1f
    }
}
