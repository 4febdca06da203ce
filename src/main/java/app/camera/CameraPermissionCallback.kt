/*
 * Handles the camera screen's permission result: a full grant sets the flag and opens the camera,
 * and any denial shows a toast and closes the screen.
 */
package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import permission.PermissionCallback
import permission.PermissionHelper

class CameraPermissionCallback(private val activity: NewCameraMagnifygActivity) : PermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // With only some permissions granted, nothing happens here and the screen stays open.
        if (allGranted) {
            activity.storageGranted = true
            activity.openCamera()
        }
    }

    override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        activity.cameraDenied = true
        if (permanentlyDenied) {
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show()
            PermissionHelper.goToSettings(activity, permissions)
        } else {
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
        }
        // Both denial branches finish, even right after opening the settings screen.
        activity.finish()
    }
}
