/*
 * Handles the permission result for the card scan screen. A full grant sets hasPermission and
 * starts scanning, so later taps in CardScanClickListener start directly. Any denial shows a toast
 * and finishes.
 */
package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.camera.CardScanActivity
import permission.PermissionCallback
import permission.PermissionHelper

class CardScanPermissionCallback(private val activity: CardScanActivity) : PermissionCallback {
    /**
     * With only some permissions granted, nothing changes and scanning does not start.
     */
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            activity.hasPermission = true
            activity.startCardScan()
        }
    }

    override fun onDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        if (permanentlyDenied) {
            Toast.makeText(activity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show()
            PermissionHelper.goToSettings(activity, permissions)
        } else {
            Toast.makeText(activity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }
}
