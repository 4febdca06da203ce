package com.base.toolslibrary.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator

/** A scrolling LED subtitle: as Led2Activity, moving right to left; "sd" 0..100 sets the speed. */
class Led1Activity : Led2Activity() {
    var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val speed = intent.getIntExtra("sd", 50).coerceIn(0, 100)
        text.post {
            animator = ValueAnimator.ofFloat(text.width.toFloat(), -text.width.toFloat()).apply {
                duration = 12000L - speed * 100L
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
