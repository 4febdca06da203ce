/*
 * Shows two pictures side by side in a plain dialog: the photo read from a file on the left and
 * the service's result, decoded from base64 text, on the right. setData fills both and can be
 * called again to replace them.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A photo beside the picture the service made of it (given in base64). */
open class ImageResultDialog(context: Context, theme: Int) : Dialog(context, theme) {
    val original = ImageView(context)
    val result = ImageView(context)

    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            setPadding(24, 24, 24, 24)
            addView(TextView(context).apply { text = "处理结果" })
            addView(LinearLayout(context).apply {
                // Width 0 with weight 1 makes the two images share the row equally, each 400
                // pixels tall.
                addView(original, LinearLayout.LayoutParams(0, 400, 1f))
                addView(result, LinearLayout.LayoutParams(0, 400, 1f))
            })
        })
    }

    fun setData(imagePath: String, resultImage: String) {
        original.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        // Text that is not valid base64 makes decode throw; bytes that are not an image leave the
        // view empty, as does an unreadable photo file.
        val bytes = Base64.decode(resultImage, Base64.DEFAULT)
        result.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
