package app.camera

import android.Manifest
import com.ralrobex.scanlibrary.camera.CardScanActivity
import permission.PermissionHelper
import ui.CardScanTipDialog

/** Confirming the tip asks for storage and camera; the answer goes to CardScanPermissionCallback. */
class CardScanTipListener(private val activity: CardScanActivity) : CardScanTipDialog.OnConfirmListener {
    override fun onConfirm() {
        PermissionHelper.request(activity,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            CardScanPermissionCallback(activity))
    }
}
