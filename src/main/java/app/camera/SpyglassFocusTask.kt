package app.camera

import android.util.Log
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

/**
 * Updates the focus frame from the focus result. Any failure, including a null focusImageView, is
 * only logged.
 */
class SpyglassFocusTask(
    val future: sg.a_2<*>,
    val activity: NewCameraMagnifygActivity,
) : Runnable {

    override fun run() {
        try {
            // 获取聚焦结果
            val result = future.get() as x.i0_2
            // 根据聚焦结果更新聚焦框
            if (result.a) {
                activity.focusImageView!!.d()
            } else {
                activity.focusImageView!!.c()
            }
        } catch (ex: Exception) {
            Log.e("CameraMagnifygActivity", ex.toString())
        }
    }
}
