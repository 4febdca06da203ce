package background

import android.widget.Toast
import com.ralrobex.pic_toolslibrary.PictureSketchActivity

/** Saves the sketch of the picked picture off the main thread; kind 1 is the pencil sketch. */
class PictureSaveRunnable(private val activity: PictureSketchActivity, private val kind: Int) : Runnable {
    override fun run() {
        val source = activity.sketchSource!!
        val file = activity.save(if (kind == 1) PictureSketchActivity.sketch(source) else source, "sketch")
        activity.runOnUiThread { Toast.makeText(activity, "已保存到 " + file.absolutePath, Toast.LENGTH_SHORT).show() }
    }
}
