package com.base.toolslibrary.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

/**
 * A scrolling LED subtitle: as Led2Activity, moving right to left; "sd" 0..100 sets the speed.
 * The board keeps its place and colour; the text, as wide as it is long, runs in from the right
 * edge until its end has passed the left edge.
 */
class Led1Activity : Led2Activity() {
    var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val speed = intent.getIntExtra("sd", 50).coerceIn(0, 100)
        val board = text.parent as View
        board.background = text.background
        text.background = null
        text.measure(0, 0)
        text.layoutParams = FrameLayout.LayoutParams(text.measuredWidth, -1)
        text.post {
            animator = ValueAnimator.ofFloat(board.width.toFloat(), -text.width.toFloat()).apply {
                // The text moves a board's width in (6000 - speed * 50) ms, however long it is.
                duration = (12000L - speed * 100L) * (board.width + text.width) / (2L * board.width)
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { text.translationX = it.animatedValue as Float }
                start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
    }
}
