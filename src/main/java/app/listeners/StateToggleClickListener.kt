/*
 * Kind 0 forwards to a ToolsClickHandler, and kind 1 calls PrivacyPermissions.request for a
 * PCCompressActivity. Any other kind switches a NewMtCameraMaginActivity between the back and
 * front cameras.
 */
package app.listeners

import android.view.View
import app.privacy.PrivacyPermissions
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import androidx.camera.core.CameraSelector

class StateToggleClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            1 -> (target as PCCompressActivity).run {
    // PermissionCallback is an inner class, so the instance made here is bound to this activity.
    PrivacyPermissions.Companion.request(this, this.PermissionCallback())
}
            else -> (target as NewMtCameraMaginActivity).run {
        // Flips cameraSelector between the back and front cameras; startCamera runs after so it sees the new
        // value.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            // Any selector other than DEFAULT_BACK_CAMERA falls back to the back camera, so
            // repeated clicks alternate.
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        this.startCamera()
    }
        }
    }
}
