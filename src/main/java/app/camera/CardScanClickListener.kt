/*
 * Handles a tap on the scan button: if permission is already held it starts scanning, otherwise it
 * shows a tip dialog whose confirm action goes to CardScanTipListener.
 */
package app.camera

import android.view.View
import com.ralrobex.scanlibrary.camera.CardScanActivity
import com.guiyaqiu.outlinemaster.R
import ui.CardScanTipDialog

class CardScanClickListener(private val activity: CardScanActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.hasPermission) {
            activity.startCardScan()
        } else {
            val cardScanTipDialog = CardScanTipDialog(activity, R.style.dialog)
            cardScanTipDialog.show()
            cardScanTipDialog.setOnConfirmListener(CardScanTipListener(activity))
        }
    }
}
