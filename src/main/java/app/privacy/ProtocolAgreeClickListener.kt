/*
 * Agree button handler: notifies the dialog's listener, if any, then dismisses the dialog.
 */
package app.privacy

import android.view.View

class ProtocolAgreeClickListener(private val owner: PermissionDialog): View.OnClickListener {

    override fun onClick(v: View) {
        owner.listener?.onAgree()
        owner.dismiss()
    }
}
