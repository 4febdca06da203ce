package utils

import java.io.File

object FileListUtils {
    /** The files of a folder, oldest first; an absent folder has none. */
    @JvmStatic
    fun getFilePaths(dir: String): List<String> =
        File(dir).listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() }?.map { it.absolutePath }.orEmpty()
}
