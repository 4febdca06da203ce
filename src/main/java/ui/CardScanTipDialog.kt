/*
 * Builds a permission notice dialog in code, with no layout file, holding one confirm and one
 * cancel button. Both buttons close the dialog, and only confirm goes on to call the listener
 * given to setOnConfirmListener.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Tells why storage access is needed before a permit picture is picked; confirm goes on. */
class CardScanTipDialog(context: Context, theme: Int) : Dialog(context, theme) {
    interface OnConfirmListener {
        fun onConfirm()
    }

    private var listener: OnConfirmListener? = null

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(40, 40, 40, 40)
            addView(TextView(context).apply { text = "识别通行证需要读取您相册中的图片，请允许存储与相机权限。" })
            // Dismisses before notifying, so the listener runs with the dialog already closed;
            // with no listener set, confirm acts just like cancel.
            addView(Button(context).apply { text = "确定"; setOnClickListener { dismiss(); listener?.onConfirm() } })
            addView(Button(context).apply { text = "取消"; setOnClickListener { dismiss() } })
        })
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }
}
