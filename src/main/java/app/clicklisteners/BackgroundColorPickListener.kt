package app.clicklisteners

import android.content.DialogInterface
import com.base.toolslibrary.activity.LedActivity

/** The LED background picker's confirm: keeps the picked colour as a colour string. */
class BackgroundColorPickListener(private val activity: LedActivity) : colorpicker.ColorPickerClickListener {
    override fun onClick(dialog: DialogInterface, selectedColor: Int, allColors: Array<Int>) {
        activity.backgroundColor = String.format("#%06X", selectedColor and 0xFFFFFF)
    }
}
