package app.privacy

/** Passes the XXPermissions answer of the first-run prompt on to the caller's listener. */
class PermissionResultListener(private val listener: PrivacyPermissions.Companion.PermissionListener) : li.b_2 {
    override fun b(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) listener.onGranted()
    }

    override fun a(permissions: List<String>, doNotAskAgain: Boolean) = listener.onDenied()
}
