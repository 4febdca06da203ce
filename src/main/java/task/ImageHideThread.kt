package task

import android.graphics.Bitmap
import android.widget.Toast
import com.ralrobex.pic_toolslibrary.PictureHideActivity

/**
 * Hides the secret picture in the cover: each cover pixel keeps its 4 high bits per channel and
 * takes the 4 high bits of the secret's pixel (scaled to the cover) as its low bits; the result is
 * saved as a lossless PNG.
 */
class ImageHideThread(private val activity: PictureHideActivity) : Thread() {
    override fun run() {
        val cover = activity.cover!!
        val secret = Bitmap.createScaledBitmap(activity.secret!!, cover.width, cover.height, true)
        val w = cover.width
        val h = cover.height
        val pixels = IntArray(w * h)
        val hidden = IntArray(w * h)
        cover.getPixels(pixels, 0, w, 0, 0, w, h)
        secret.getPixels(hidden, 0, w, 0, 0, w, h)
        for (i in pixels.indices) {
            pixels[i] = (pixels[i] and 0xFFF0F0F0.toInt()) or ((hidden[i] ushr 4) and 0x000F0F0F) or 0xFF000000.toInt()
        }
        val file = java.io.File(utils.PathUtils.getExternalAppPicturesPath(), "hidden_" + System.currentTimeMillis() + ".png")
        file.outputStream().use { Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.runOnUiThread { Toast.makeText(activity, "已保存到 " + file.absolutePath, Toast.LENGTH_SHORT).show() }
    }
}
