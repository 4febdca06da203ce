package app.privacy

/** Passes the XXPermissions answer of the first-run prompt on to the caller's listener. */
class PermissionResultListener(private val listener: PrivacyPermissions.Companion.PermissionListener) : xxpermissions.OnPermissionCallback {
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) listener.onGranted()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = listener.onDenied()
}
