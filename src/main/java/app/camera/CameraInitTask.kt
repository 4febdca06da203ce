/*
 * Runnable that, when run, calls startCamera on the held magnifier activity.
 */
package app.camera

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

/**
 * 启动相机
 */
class CameraInitTask(
    val activity: NewCameraMagnifygActivity
) : Runnable {

    override fun run() {
        activity.startCamera()
    }
}
