package util

import android.util.Base64

/**
 * Encodes bytes to Base64 text on a single line, with no line breaks inserted.
 */
object Base64Utils {
    @JvmStatic
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
}
