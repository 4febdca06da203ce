package app.clicklisteners

import android.graphics.Color
import android.view.View
import com.base.toolslibrary.activity.LedActivity
import com.guiyaqiu.outlinemaster.R
import filelist.FileSelectFragment
import listener.ViewClickHandler

/**
 * kind picks both the action and the class target must be: 0 needs LedActivity, 1 a
 * ViewClickHandler, any other value a FileSelectFragment. A mismatch throws ClassCastException on
 * click.
 */
class LedColorClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                target as LedActivity
                val builder = yb.b_2(it.context).apply {
                    a.setTitle(target.getString(R.string.文字颜色))
                    // Color.parseColor throws IllegalArgumentException if textColor is not a valid
                    // colour string, and then no dialog is shown.
                    e(Color.parseColor(target.textColor))
                    g(1)
                    c.setDensity(12)
                    c.x.add(ColorChangedListener.instance)
                    f(target.getString(R.string.确定), TextColorPickListener(target))
                    a.c(
                        target.getString(R.string.取消),
                        CancelClickListener.instance
                    )
                    i = true
                    // h is false here, while the background-colour picker sets it to true.
                    h = false
                    c.setColorEditTextColor(target.resources.getColor(R.color.editTextColor))
                }
                builder.a().show()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(it)
            }
            else -> {
                target as FileSelectFragment
                // Passes false; the same branch in BackgroundColorClickListener passes true.
                target.updateSelection(false)
            }
        }
    }
}
