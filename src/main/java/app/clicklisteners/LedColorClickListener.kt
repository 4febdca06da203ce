/*
 * Dispatches a click by kind: 0 opens a colour picker for the text colour of an LedActivity, 1
 * forwards to a ViewClickHandler, and any other value calls updateSelection(false) on a
 * FileSelectFragment, the counterpart of the true that BackgroundColorClickListener passes.
 */
package app.clicklisteners

import android.graphics.Color
import android.view.View
import com.base.toolslibrary.activity.LedActivity
import com.guiyaqiu.outlinemaster.R
import filelist.FileSelectFragment
import listener.ViewClickHandler

class LedColorClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                target as LedActivity
                // The dialog is built the same way as the background picker, but it starts from
                // textColor, which Color.parseColor must accept, and it sends the choice to
                // TextColorPickListener. Both pickers reuse the shared ColorChangedListener and
                // CancelClickListener instances.
                val colorPicker = colorpicker.ColorPickerDialogBuilder(it.context).apply {
                    builder.setTitle(target.getString(R.string.文字颜色))
                    initialColor(Color.parseColor(target.textColor))
                    wheelType(1)
                    colorPickerView.setDensity(12)
                    colorPickerView.listeners.add(ColorChangedListener.instance)
                    setPositiveButton(target.getString(R.string.确定), TextColorPickListener(target))
                    builder.setNegativeButton(
                        target.getString(R.string.取消),
                        CancelClickListener.instance
                    )
                    isLightnessSliderEnabled = true
                    // The colour code is hidden here, while the background-colour picker shows it.
                    isColorEditEnabled = false
                    colorPickerView.setColorEditTextColor(target.resources.getColor(R.color.editTextColor))
                }
                colorPicker.build().show()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(it)
            }
            else -> {
                target as FileSelectFragment
                target.updateSelection(false)
            }
        }
    }
}
