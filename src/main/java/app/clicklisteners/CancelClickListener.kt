/*
 * One shared listener that dismisses whatever dialog it is clicked in. The private constructor
 * makes instance, which Java sees as a static field, the only object.
 */
package app.clicklisteners

import android.content.DialogInterface

/** The colour pickers' cancel: closes the dialog. */
class CancelClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        @JvmField
        val instance = CancelClickListener()
    }
}
