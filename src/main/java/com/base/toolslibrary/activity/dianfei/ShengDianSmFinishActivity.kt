/*
 * Plays the Lottie animation from the saving.json asset above a result text that starts hidden.
 * binding holds both views and is set before the animator listener, built with this activity, is
 * attached.
 */
package com.base.toolslibrary.activity.dianfei

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.click.ShengDianSmFinishAnimListener
import app.click.ShengDianSmFinishClickListener
import com.airbnb.lottie.LottieAnimationView

/** The end of the one-tap saving: an animation, then the result. */
class ShengDianSmFinishActivity : AppCompatActivity() {
    /** The views of this screen. */
    class Binding(val animationView: LottieAnimationView, val resultView: View)

    lateinit var binding: Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(
            LottieAnimationView(this).apply { setAnimation("saving.json") },
            TextView(this).apply { text = "省电优化已完成"; textSize = 22f; visibility = View.GONE },
        )
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@ShengDianSmFinishActivity).apply { text = "关闭"; setOnClickListener(ShengDianSmFinishClickListener(this@ShengDianSmFinishActivity, 0)) })
            addView(binding.animationView, LinearLayout.LayoutParams(-1, 400))
            addView(binding.resultView)
        })
        // The listener is added before playAnimation, so it is already attached when the run
        // starts and when it ends.
        binding.animationView.addAnimatorListener(ShengDianSmFinishAnimListener(this))
        binding.animationView.playAnimation()
    }
}
