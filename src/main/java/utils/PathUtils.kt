package utils

import android.os.Environment
import com.guiyaqiu.outlinemaster.App

object PathUtils {
    /** The app's own pictures folder on external storage, where the camera screens keep photos. */
    @JvmStatic
    fun getExternalAppPicturesPath(): String =
        App.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.also { it.mkdirs() }.absolutePath
}
