/*
 * Lays out a white vertical dialog in code holding, from top to bottom, an image view, a list, a
 * frame and a text line that starts with a not-recognised message. The views are public nullable
 * fields, so callers can reach and fill them after construction. The image and the list each take
 * full width (-1) and a fixed height of 400 pixels.
 */
package ui

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A scanned photo with the list of what was recognised in it. */
class ResultDialog(context: Context, theme: Int) : Dialog(context, theme) {
    var hostContext: Context? = context
    var imageView: ImageView? = ImageView(context)
    var recyclerView: RecyclerView? = RecyclerView(context)
    var textView: TextView? = TextView(context).apply { text = "未识别到内容" }
    var frameLayout: FrameLayout? = FrameLayout(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(24, 24, 24, 24)
            addView(imageView, LinearLayout.LayoutParams(-1, 400))
            addView(recyclerView, LinearLayout.LayoutParams(-1, 400))
            addView(frameLayout)
            addView(textView)
        })
    }
}
