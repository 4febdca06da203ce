package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import utils.PathUtils

object ImageCompressUtils {
    /** The size of a file in kB, for the log. */
    @JvmStatic
    fun getFileSize(path: String): String = String.format("%.1fKB", File(path).length() / 1024.0)

    /**
     * Writes the picture as a JPEG of quality 80 into the app's pictures folder and returns its
     * path; an unreadable picture gives "".
     */
    @JvmStatic
    fun compressQuality(context: Context, path: String): String {
        val bitmap = BitmapFactory.decodeFile(path) ?: return ""
        val out = File(PathUtils.getExternalAppPicturesPath(), "IMG_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }
}
