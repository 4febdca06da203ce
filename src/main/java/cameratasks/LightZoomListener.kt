/*
 * Maps a seek bar's progress to the activity window's screen brightness and applies it by setting
 * the window attributes again. Touch start and stop are ignored.
 */
package cameratasks

import android.widget.SeekBar
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/** The camera's brightness bar: 0..255 sets the window's brightness. */
class LightZoomListener(private val activity: NewMtCameraMaginActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val layout = activity.window.attributes
        // Progress 255 gives 1.0, 128 gives about 0.502, and 0 gives 0.
        layout.screenBrightness = progress / 255f
        // Setting the attributes back is what makes the window apply the new brightness.
        activity.window.attributes = layout
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
