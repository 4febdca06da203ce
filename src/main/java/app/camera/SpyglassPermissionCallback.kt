/*
 * Reacts to the outcome of the camera and storage permission request. Full approval starts the
 * camera, while any denial finishes the activity.
 */
package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import xxpermissions.OnPermissionCallback
import xxpermissions.XXPermissions

class SpyglassPermissionCallback(private val activity: SpyglassToolsActivity) : OnPermissionCallback {
    override fun onDenied(deniedPermissions: List<String>, permanentlyDenied: Boolean) {
        activity.hasRefusePermission = true
        if (permanentlyDenied) {
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show()
            // A permanent denial also opens the permission settings page for the denied
            // permissions before the activity closes.
            XXPermissions.startPermissionActivity(activity, deniedPermissions)
        } else {
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }

    override fun onGranted(grantedPermissions: List<String>, allGranted: Boolean) {
        // A partial grant neither sets the flag nor starts the camera.
        if (allGranted) {
            activity.hasGetPermission = true
            activity.startCamera()
        }
    }
}
