package listeners

import android.view.View
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/** kind 2: the camera's shutter, which takes a photo and has it denoised. */
class CaptureClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as NewMtCameraMaginActivity).helper.takePhoto()
        }
    }
}
