package app.clicklisteners

import android.graphics.Color
import android.view.View
import com.base.toolslibrary.activity.LedActivity
import com.guiyaqiu.outlinemaster.R
import filelist.FileSelectFragment
import listener.ViewClickHandler

/**
 * kind 0 expects LedActivity, 1 a ViewClickHandler, any other value FileSelectFragment. A mismatch
 * throws ClassCastException on click.
 */
class BackgroundColorClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as LedActivity
                val builder = yb.b_2(v!!.context).apply {
                    a.setTitle(target.getString(R.string.背景颜色))
                    // Color.parseColor throws IllegalArgumentException if backgroundColor is not a
                    // valid colour string, and then no dialog is shown.
                    e(Color.parseColor(target.backgroundColor))
                    g(1)
                    c.setDensity(12)
                    c.x.add(ColorChangedListener.instance)
                    f(target.getString(R.string.确定), BackgroundColorPickListener(target))
                    a.c(
                            target.getString(R.string.取消),
                            CancelClickListener.instance
                    )
                    i = true
                    // h is true here, while the text-colour picker sets it to false.
                    h = true
                    c.setColorEditTextColor(target.resources.getColor(R.color.editTextColor))
                }
                builder.a().show()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(v)
            }
            else -> {
                target as FileSelectFragment
                // Passes true; the same branch in LedColorClickListener passes false.
                target.updateSelection(true)
            }
        }
    }
}
