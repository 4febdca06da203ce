package com.ralrobex.scanlibrary.img

import android.os.Environment
import java.io.File

/**
 * The pictures or videos found in the shared folders of external storage, newest first; the
 * "Recovered" folders that recovery copies into are left out.
 */
object MediaFiles {
    private val FOLDERS = listOf(Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES)

    fun find(vararg extensions: String): List<File> =
        FOLDERS.flatMap { Environment.getExternalStoragePublicDirectory(it).walkTopDown().onEnter { dir -> dir.name != "Recovered" }.filter { file -> file.isFile && file.extension.lowercase() in extensions } }
            .sortedByDescending { it.lastModified() }
}
