package permissions

import android.app.Activity

/** Asks for a set of permissions through XXPermissions. */
class PermissionHelper(private val activity: Activity) {
    private val permissions = mutableListOf<String>()

    fun addPermissions(permissions: Array<String>) {
        this.permissions += permissions
    }

    fun request(callback: li.b_2) {
        li.h_2(activity).also { request -> permissions.forEach { request.b(it) } }.d(callback)
    }
}
