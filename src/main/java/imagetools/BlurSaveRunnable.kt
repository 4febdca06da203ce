package imagetools

import android.widget.Toast
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity

/** Saves the mosaic off the main thread, then says where. */
class BlurSaveRunnable(private val activity: ToolsPictureBlurActivity) : Runnable {
    override fun run() {
        val file = activity.save(activity.blurred ?: activity.blurSource!!, "mosaic")
        activity.runOnUiThread { Toast.makeText(activity, "已保存到 " + file.absolutePath, Toast.LENGTH_SHORT).show() }
    }
}
