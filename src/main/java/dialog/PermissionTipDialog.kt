/*
 * Builds a non-cancelable dialog explaining why the camera and storage are needed, with agree and
 * refuse buttons. Each button closes the dialog and then reports to the listener set through
 * setOnDialogClickListener.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Tells why the camera and storage are needed before asking; agree or refuse. */
class PermissionTipDialog(context: Context, theme: Int) : Dialog(context, theme) {
    interface OnDialogClickListener {
        fun onAgree()
        fun onRefuse()
    }

    /**
     * Stays null until a listener is set; a click then only dismisses the dialog.
     */
    private var listener: OnDialogClickListener? = null

    init {
        // Leaves the two buttons as the only way out, so exactly one choice is reported.
        setCancelable(false)
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(40, 40, 40, 40); setBackgroundColor(0xFFFFFFFF.toInt()) }
        root.addView(TextView(context).apply { text = "使用相机功能需要相机与存储权限，用于拍摄和保存照片。" })
        root.addView(Button(context).apply { text = "同意"; setOnClickListener { dismiss(); listener?.onAgree() } })
        root.addView(Button(context).apply { text = "拒绝"; setOnClickListener { dismiss(); listener?.onRefuse() } })
        setContentView(root)
    }

    fun setOnDialogClickListener(listener: OnDialogClickListener) {
        this.listener = listener
    }
}
