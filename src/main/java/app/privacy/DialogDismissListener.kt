/*
 * Receives dismiss events from PermissionDialog and takes no action on them.
 */
package app.privacy

import android.content.DialogInterface

class DialogDismissListener(private val owner: PermissionDialog) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
    }
}
