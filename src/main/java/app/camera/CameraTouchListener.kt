/*
 * Turns a single tap on the preview into an autofocus request at that spot and shows a focus
 * marker there. The tap coordinates become a metering point from the preview view's factory, and
 * the action is sent through activity.camera. FocusResultTask updates the marker on the main
 * thread when the future completes. Swipe, drag and zoom gestures are ignored.
 */
package app.camera

import android.annotation.SuppressLint
import android.graphics.Point
import android.util.Log
import app.gesture.GestureHandler
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.MeteringPoint
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

/**
 * 相机单击监听
 */
class CameraTouchListener(
    val activity: NewMtCameraMaginActivity
) : GestureHandler.GestureListener {

    /**
     * Needs previewView, focusImageView and camera to be set, as CameraStartTask does; if any of
     * them is null, this throws a NullPointerException.
     */
    @SuppressLint("LongLogTag")
    override fun onSingleTap(x: Float, y: Float) {
        Log.d("NewMtCameraMaginActivity", "单击")
        // 获取单击的点
        val point: MeteringPoint = activity
                .previewView
                ?.getMeteringPointFactory()
                ?.createPoint(x, y)!!
        // 设置聚焦和测光操作
        val builder = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
        // The focus region is cancelled after three seconds.
        builder.setAutoCancelDuration(3L, TimeUnit.SECONDS)
        val action = builder.build()
        // 设置聚焦框的位置
        activity.focusImageView!!.startFocus(
            Point(
                x.toInt(),
                y.toInt()
            )
        )
        // 开始聚焦操作
        val futureAction: ListenableFuture<FocusMeteringResult> = activity.camera!!.startFocusAndMetering(action)
        // 处理聚焦结果
        futureAction.addListener(
            FocusResultTask(
                futureAction,
                activity
            ),
            ContextCompat.getMainExecutor(activity)
        )
    }
    override fun onSwipe(x: Float, y: Float) {
    }

    override fun onDrag(x: Float, y: Float) {
    }

    override fun onZoom(scaleFactor: Float) {
    }

}
