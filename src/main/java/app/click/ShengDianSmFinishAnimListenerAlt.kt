/*
 * Reveals the finish screen's result view and hides its animation view when the attached animation
 * ends; the other three animator callbacks do nothing.
 */
package app.click

import android.animation.Animator
import android.view.View
import com.base.toolslibrary.activity.dianfei.ShengDianSmFinishActivity

class ShengDianSmFinishAnimListenerAlt(activity: ShengDianSmFinishActivity) : Animator.AnimatorListener {
    /**
     * This is a strong reference, so the activity stays reachable for as long as the animator
     * holds this listener.
     */
    private val activity = activity

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.resultView.setVisibility(View.VISIBLE)
        activity.binding.animationView.setVisibility(View.GONE)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
