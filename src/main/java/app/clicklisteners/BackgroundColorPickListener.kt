package app.clicklisteners

import android.content.DialogInterface
import com.base.toolslibrary.activity.LedActivity

/** The LED background picker's confirm: keeps the picked colour as a colour string. */
class BackgroundColorPickListener(private val activity: LedActivity) : yb.a_2 {
    override fun a(dialog: DialogInterface, selectedColor: Int, allColors: Array<Int>) {
        activity.backgroundColor = String.format("#%06X", selectedColor and 0xFFFFFF)
    }
}
