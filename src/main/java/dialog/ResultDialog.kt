/*
 * Lays out a title, a 400-pixel image, a container and a frame holding the content text in one
 * vertical dialog; the views are public so callers fill them.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A recognised photo with its text (tvContent), or with a processed picture in imageView. */
class ResultDialog(context: Context, theme: Int) : Dialog(context, theme) {
    var mContext: Context? = context
    var imageView: ImageView? = ImageView(context)
    var tvTitle: TextView? = TextView(context).apply { text = "识别结果"; textSize = 18f }
    var tvContent: TextView? = TextView(context)
    var container: LinearLayout? = LinearLayout(context)
    /**
     * tvContent joins the dialog only through this frame, which the content view adds after the
     * container.
     */
    var frameLayout: FrameLayout? = FrameLayout(context).apply { addView(tvContent) }
    var resultText = ""

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(24, 24, 24, 24)
            addView(tvTitle)
            // -1 is MATCH_PARENT, so the image spans the width at 400 pixels high.
            addView(imageView, LinearLayout.LayoutParams(-1, 400))
            addView(container)
            addView(frameLayout)
        })
    }
}
