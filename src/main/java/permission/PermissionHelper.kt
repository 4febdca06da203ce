package permission

import android.app.Activity

object PermissionHelper {
    /** Asks for the permissions through XXPermissions and reports to callback. */
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>, callback: PermissionCallback) {
        val request = xxpermissions.XXPermissions(activity)
        permissions.forEach { request.permission(it) }
        request.request(object : xxpermissions.OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) = callback.onGranted(permissions, allGranted)
            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = callback.onDenied(permissions, doNotAskAgain)
        })
    }

    /** Opens the app's page in the system settings, where denied permissions can be granted. */
    @JvmStatic
    fun goToSettings(activity: Activity, permissions: List<String>) {
        xxpermissions.XXPermissions.startPermissionActivity(activity, permissions)
    }
}
