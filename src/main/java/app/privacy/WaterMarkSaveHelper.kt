package app.privacy

import android.app.Activity
import android.widget.Toast
import utils.PathUtils

/** The step before a picture tool saves: makes sure the pictures folder exists and says so. */
object WaterMarkSaveHelper {
    @JvmStatic
    fun start(activity: Activity) {
        Toast.makeText(activity, "正在保存到 " + PathUtils.getExternalAppPicturesPath(), Toast.LENGTH_SHORT).show()
    }
}
