package handlers

import android.view.View
import androidx.camera.core.ImageCapture
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

/** kind 1: the magnifier's flash button, which turns the flash for captures on and off. */
class FlashSwitchClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as SpyglassToolsActivity).run {
                flashMode = if (flashMode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON
                imageCapture?.flashMode = flashMode
                v.isSelected = flashMode == ImageCapture.FLASH_MODE_ON
            }
        }
    }
}
