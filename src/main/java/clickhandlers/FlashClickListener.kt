package clickhandlers

import android.view.View
import androidx.camera.core.ImageCapture
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/** kind 1: the camera's flash button, which turns the flash for captures on and off. */
class FlashClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as NewMtCameraMaginActivity).run { flashMode = toggleFlash(flashMode, imageCapture, v) }
        }
    }
}

/** The other flash mode (on or off), set on the capture use case and shown by the button. */
fun toggleFlash(mode: Int, capture: ImageCapture?, button: View): Int {
    val next = if (mode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
    capture?.flashMode = next
    button.isSelected = next == ImageCapture.FLASH_MODE_ON
    return next
}
