package permission

/** The result of a permission request. */
interface PermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, permanentlyDenied: Boolean)
}
