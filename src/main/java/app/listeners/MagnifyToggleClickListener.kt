package app.listeners

import android.view.View
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import androidx.camera.core.CameraSelector

class MagnifyToggleClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ClickableFragment).onClick(v)
            else -> (target as NewCameraMagnifygActivity).run {
        // Flips cameraSelector between the back and front cameras, then calls startCamera so it uses the new
        // value.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        startCamera()
    }
        }
    }
}
