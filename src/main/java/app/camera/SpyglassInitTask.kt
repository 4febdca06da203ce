/*
 * Runnable that, when run, asks the held spyglass activity to take a photo.
 */
package app.camera

import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

/**
 * 触发拍照
 */
class SpyglassInitTask(
    val activity: SpyglassToolsActivity
) : Runnable {

    override fun run() {
        activity.takePhoto()
    }
}
