/*
 * Collects permission names over addPermissions calls, duplicates included, and each request
 * builds a fresh XXPermissions request with all of them.
 */
package permissions

import android.app.Activity

/** Asks for a set of permissions through XXPermissions. */
class PermissionHelper(private val activity: Activity) {
    private val permissions = mutableListOf<String>()

    fun addPermissions(permissions: Array<String>) {
        this.permissions += permissions
    }

    fun request(callback: xxpermissions.OnPermissionCallback) {
        xxpermissions.XXPermissions(activity).also { request -> permissions.forEach { request.permission(it) } }.request(callback)
    }
}
