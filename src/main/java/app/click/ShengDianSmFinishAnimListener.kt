/*
 * Swaps the finish screen from its animation to its result once the animation ends; start, cancel
 * and repeat events are ignored.
 */
package app.click

import android.animation.Animator
import android.view.View
import com.base.toolslibrary.activity.dianfei.ShengDianSmFinishActivity

class ShengDianSmFinishAnimListener(activity: ShengDianSmFinishActivity) : Animator.AnimatorListener {
    private val activity = activity

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // binding is read from the held activity at end time, so it must already be set when the
        // animation finishes.
        activity.binding.resultView.setVisibility(View.VISIBLE)
        activity.binding.animationView.setVisibility(View.GONE)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
