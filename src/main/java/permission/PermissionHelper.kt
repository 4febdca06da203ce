package permission

import android.app.Activity

object PermissionHelper {
    /** Asks for the permissions through XXPermissions and reports to callback. */
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>, callback: PermissionCallback) {
        val request = li.h_2(activity)
        permissions.forEach { request.b(it) }
        request.d(object : li.b_2 {
            override fun b(permissions: List<String>, allGranted: Boolean) = callback.onGranted(permissions, allGranted)
            override fun a(permissions: List<String>, doNotAskAgain: Boolean) = callback.onDenied(permissions, doNotAskAgain)
        })
    }

    /** Opens the app's page in the system settings, where denied permissions can be granted. */
    @JvmStatic
    fun goToSettings(activity: Activity, permissions: List<String>) {
        li.h_2.e(activity, permissions)
    }
}
