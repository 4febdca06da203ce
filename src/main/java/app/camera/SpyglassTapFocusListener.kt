/*
 * Turns a single tap on the preview into a CameraX focus and metering request at that point and
 * draws the focus indicator there. The pending result is handed to FocusResultRunnable on the main
 * thread, and zoom, scroll and fling are ignored.
 */
package app.camera

import android.graphics.Point
import android.util.Log
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.core.content.ContextCompat
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.google.common.util.concurrent.ListenableFuture
import gesture.GestureHandler
import java.util.concurrent.TimeUnit

class SpyglassTapFocusListener(private val activity: SpyglassToolsActivity) : GestureHandler.GestureListener {
    override fun onSingleTap(x: Float, y: Float) {
        Log.d("CameraMagnifygActivity", "单击")

        // The factory maps view coordinates to a sensor point; a missing preview view, camera or
        // focus view makes the !! checks throw.
        val point = activity.previewView?.meteringPointFactory?.createPoint(x, y)!!
        val focusMeteringAction = FocusMeteringAction.Builder(
                point, 1)
                .setAutoCancelDuration(3, TimeUnit.SECONDS)// 3s 内自动调用 cancelFocus AndMetering
                .build()
        activity.focusView!!.startFocus(Point(x.toInt(), y.toInt()))
        val future: ListenableFuture<FocusMeteringResult> = activity.camera!!.startFocusAndMetering(focusMeteringAction)
        future.addListener(FocusResultRunnable(future, activity), ContextCompat.getMainExecutor(activity))
    }

    override fun onZoom(scaleFactor: Float)            = Unit
    override fun onScroll(distanceX: Float, distanceY: Float) = Unit
    override fun onFling(velocityX: Float, velocityY: Float)  = Unit
}
