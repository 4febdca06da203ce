/*
 * Themed dialog that shows the storage permission prompt layout. Its agree and cancel buttons
 * forward to listener and then dismiss the dialog, and taps outside the dialog do not close it.
 */
package app.privacy

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.guiyaqiu.outlinemaster.R

class PermissionDialog(context: Context, theme: Int) : Dialog(context, theme) {


    /**
     * Assigned by the caller after construction; while it is null, button taps and back presses
     * only dismiss the dialog without reporting anything.
     */
    var listener: PermissionDialogListener? = null

    var dialogContext: Context? = context



    interface PermissionDialogListener {
        fun onCancel()
        fun onAgree()
    }


    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.premiss_dialog_layout,null))
        setOnDismissListener(DialogDismissListener(this))
        setCanceledOnTouchOutside(false)
        // Back cancels the dialog, which is reported like the cancel button.
        setOnCancelListener { listener?.onCancel() }
        findViewById<TextView>(R.id.protocol_content).text = dialogContext?.getString(R.string.premiss_tips)
        findViewById<TextView>(R.id.protocol_agree).setOnClickListener(ProtocolAgreeClickListener(this))
        findViewById<TextView>(R.id.protocol_cancel).setOnClickListener(ProtocolCancelClickListener(this))
    }
}
