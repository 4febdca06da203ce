package app.clicklisteners

import android.util.Log

/** Logs each colour tapped in the LED colour pickers. */
class ColorChangedListener private constructor() : colorpicker.ColorPickerDialogBuilder.OnColorSelectedListener {
    override fun onColorSelected(color: Int) {
        Log.d("LedColor", String.format("#%06X", color and 0xFFFFFF))
    }

    companion object {
        @JvmField
        val instance = ColorChangedListener()
    }
}
