/*
 * Builds a plain dialog with a spinner and a "recognising" label for use while recognition runs.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A spinner shown while a photo is being recognised. */
class LoadingDialog(context: Context, theme: Int) : Dialog(context, theme) {
    init {
        // The back key and outside taps cannot close it, so the caller has to dismiss it when the
        // work ends.
        setCancelable(false)
        setContentView(LinearLayout(context).apply {
            setPadding(40, 40, 40, 40)
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = "识别中…" })
        })
    }
}
