package app.privacy

import android.content.Context
import android.media.MediaScannerConnection
import java.io.File

/** Tells the media store about the pictures of a folder, so galleries show them. */
class MediaScanHelper(private val context: Context) {
    fun scan(path: String, mimeType: String) {
        val files = File(path).listFiles()?.filter { it.isFile }?.map { it.absolutePath }.orEmpty()
        MediaScannerConnection.scanFile(context, files.toTypedArray(), Array(files.size) { mimeType }, null)
    }
}
