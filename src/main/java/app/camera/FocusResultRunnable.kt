/*
 * Reports a finished tap-to-focus request to the activity's focus indicator as success or failure.
 * Because it runs as the future's listener, get() does not block, and a failed request is only
 * logged.
 */
package app.camera

import android.util.Log
import androidx.camera.core.FocusMeteringResult
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.google.common.util.concurrent.ListenableFuture

class FocusResultRunnable(private val future: ListenableFuture<FocusMeteringResult>, private val activity: SpyglassToolsActivity) : Runnable {
    override fun run() {
        try {
            val result = future.get()
            if (result.isFocusSuccessful) {
                activity.focusView!!.onFocusSuccess()
            } else {
                activity.focusView!!.onFocusFailed()
            }
        } catch (e: Exception) {
            Log.e("CameraMagnifygActivity", e.toString())
        }
    }
}
