package app.clicklisteners

import android.content.DialogInterface
import com.base.toolslibrary.activity.LedActivity

/** The LED text-colour picker's confirm: keeps the picked colour as a colour string. */
class TextColorPickListener(private val activity: LedActivity) : colorpicker.ColorPickerClickListener {
    override fun onClick(dialog: DialogInterface, selectedColor: Int, allColors: Array<Int>) {
        activity.textColor = String.format("#%06X", selectedColor and 0xFFFFFF)
    }
}
