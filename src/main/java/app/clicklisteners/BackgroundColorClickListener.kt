/*
 * Handles clicks for three targets chosen by kind: 0 opens a colour picker dialog for the
 * background of an LedActivity, 1 forwards the click to a ViewClickHandler, and any other value
 * calls updateSelection(true) on a FileSelectFragment. The target must have the type its kind
 * expects, or the cast throws ClassCastException.
 */
package app.clicklisteners

import android.graphics.Color
import android.view.View
import com.base.toolslibrary.activity.LedActivity
import com.guiyaqiu.outlinemaster.R
import filelist.FileSelectFragment
import listener.ViewClickHandler

class BackgroundColorClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as LedActivity
                // The picker starts at the activity's current backgroundColor, which must be a
                // string Color.parseColor accepts, such as #FF0000. OK hands the choice to
                // BackgroundColorPickListener, and Cancel uses the shared CancelClickListener
                // instance.
                val colorPicker = colorpicker.ColorPickerDialogBuilder(v!!.context).apply {
                    builder.setTitle(target.getString(R.string.背景颜色))
                    initialColor(Color.parseColor(target.backgroundColor))
                    wheelType(1)
                    colorPickerView.setDensity(12)
                    colorPickerView.listeners.add(ColorChangedListener.instance)
                    setPositiveButton(target.getString(R.string.确定), BackgroundColorPickListener(target))
                    builder.setNegativeButton(
                            target.getString(R.string.取消),
                            CancelClickListener.instance
                    )
                    isLightnessSliderEnabled = true
                    // The colour code is shown here, while the text-colour picker hides it.
                    isColorEditEnabled = true
                    colorPickerView.setColorEditTextColor(target.resources.getColor(R.color.editTextColor))
                }
                colorPicker.build().show()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(v)
            }
            else -> {
                target as FileSelectFragment
                target.updateSelection(true)
            }
        }
    }
}
