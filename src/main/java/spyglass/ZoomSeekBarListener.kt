/*
 * Keeps the magnifier activity's zoomProgress in step with the bar and drives the camera's linear
 * zoom from it.
 */
package spyglass

import android.widget.SeekBar
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

/** The magnifier's zoom bar: 0..100 maps to the camera's linear zoom 0..1. */
class ZoomSeekBarListener(private val activity: SpyglassToolsActivity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.zoomProgress = progress
        // The fraction uses the bar's own max: progress 50 of 100 gives zoom 0.5. With no camera
        // yet, only the progress is stored.
        activity.camera?.setLinearZoom(progress / seekBar.max.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
