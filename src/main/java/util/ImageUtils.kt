/*
 * Exposes picture compression and raw file reading as static calls for Java callers; a null path
 * reaches the compressor as an empty one.
 */
package util

import android.content.Context
import java.io.File

object ImageUtils {
    /** The picture compressed for upload (see compress.ImageCompressUtils). */
    @JvmStatic
    fun compressQuality(context: Context, path: String?): String = compress.ImageCompressUtils.compressQuality(context, path.orEmpty())

    @JvmStatic
    fun readFileByBytes(path: String): ByteArray = File(path).readBytes()
}
