package handlers

import android.view.View
import clickhandlers.toggleFlash
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

/** kind 1: the magnifier's flash button, which turns the flash for captures on and off. */
class FlashSwitchClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as SpyglassToolsActivity).run { flashMode = toggleFlash(flashMode, imageCapture, v) }
        }
    }
}
