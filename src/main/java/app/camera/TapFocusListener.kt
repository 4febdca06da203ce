/*
 * Runs the same tap-to-focus flow for NewCameraMagnifygActivity, with the result handled inline.
 * The tapped preview point becomes a focus and metering request, the indicator is drawn at the
 * tap, and the outcome then marks the indicator as success or failure.
 */
package app.camera

import android.graphics.Point
import android.util.Log
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.core.content.ContextCompat
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.google.common.util.concurrent.ListenableFuture
import gesture.GestureHandler
import java.util.concurrent.TimeUnit

class TapFocusListener(private val activity: NewCameraMagnifygActivity) : GestureHandler.GestureListener {
    override fun onSingleTap(x: Float, y: Float) {
        Log.d("CameraMagnifygActivity", "单击")

        // A missing preview view, camera or focus view makes the !! checks throw before any
        // request is sent.
        val point = activity.previewView?.meteringPointFactory?.createPoint(x, y)!!
        val focusMeteringAction = FocusMeteringAction.Builder(
                point, 1)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)// 3s 内自动调用 cancelFocus AndMetering
                .build()
        activity.focusView!!.startFocus(Point(x.toInt(), y.toInt()))
        val future: ListenableFuture<FocusMeteringResult> = activity.camera!!.startFocusAndMetering(focusMeteringAction)
        // The listener runs on the main executor, so the focus view is updated on the UI thread.
        // get() returns at once because the future is already done; a failure or cancellation
        // throws and is only logged.
        future.addListener({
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
        }, ContextCompat.getMainExecutor(activity))
    }

    override fun onZoom(scaleFactor: Float)            = Unit
    override fun onScroll(distanceX: Float, distanceY: Float) = Unit
    override fun onFling(velocityX: Float, velocityY: Float)  = Unit
}
