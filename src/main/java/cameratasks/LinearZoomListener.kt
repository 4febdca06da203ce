package cameratasks

import android.widget.SeekBar
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/** The camera's zoom bar: its progress maps to the camera's linear zoom 0..1. */
class LinearZoomListener(private val activity: NewMtCameraMaginActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.camera?.setLinearZoom(progress / seekBar.max.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
