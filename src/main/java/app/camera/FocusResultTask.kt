/*
 * Runs after a focus future completes and reports the outcome to the activity's focus marker,
 * calling onFocusSuccess or onFocusFailed.
 */
package app.camera

import android.util.Log
import androidx.camera.core.FocusMeteringResult
import com.google.common.util.concurrent.ListenableFuture
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

class FocusResultTask(
    val future: ListenableFuture<*>,
    val activity: NewMtCameraMaginActivity,
) : Runnable {

    /**
     * A failed or cancelled future, a wrong result type or a missing marker is caught here and
     * only logged.
     */
    override fun run() {
        try {
            // 获取聚焦结果
            val result = future.get() as FocusMeteringResult
            // 根据聚焦结果更新聚焦框
            if (result.isFocusSuccessful) {
                activity.focusImageView!!.onFocusSuccess()
            } else {
                activity.focusImageView!!.onFocusFailed()
            }
        } catch (ex: Exception) {
            Log.e("NewMtCameraMaginActivity", ex.toString())
        }
    }
}
