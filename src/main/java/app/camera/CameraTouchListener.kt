package app.camera

import android.annotation.SuppressLint
import android.graphics.Point
import android.util.Log
import app.gesture.GestureHandler
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import java.util.concurrent.TimeUnit
import x.h0_2
import x.i0_2
import x.n2_2

/**
 * 相机单击监听
 */
class CameraTouchListener(
    val activity: NewMtCameraMaginActivity
) : GestureHandler.GestureListener {

    @SuppressLint("LongLogTag")
    override fun onSingleTap(x: Float, y: Float) {
        // If previewView or its metering point factory is null, the !! below throws
        // NullPointerException.
        Log.d("NewMtCameraMaginActivity", "单击")
        // 获取单击的点
        val point: n2_2 = activity
                .previewView
                ?.getMeteringPointFactory()
                ?.a(x, y)!!
        // 设置聚焦和测光操作
        val builder = h0_2.a_2(point, 1)
        builder.a(3L, TimeUnit.SECONDS)
        // The frame is drawn at the raw touch point, truncated to whole pixels, before focusing
        // starts. activity.camera must already be bound.
        val action = h0_2(builder)
        // 设置聚焦框的位置
        activity.focusImageView!!.e(
            Point(
                x.toInt(),
                y.toInt()
            )
        )
        // 开始聚焦操作
        val futureAction: sg.a_2<i0_2> = activity.camera!!.f(action)
        // 处理聚焦结果
        futureAction.a(
            FocusResultTask(
                futureAction,
                activity
            ),
            o3.a_2.c_2.a(activity)
        )
    }
    /**
     * Only single taps focus. Swipe, drag and zoom do nothing.
     */
    override fun onSwipe(x: Float, y: Float) {
    }

    override fun onDrag(x: Float, y: Float) {
    }

    override fun onZoom(scaleFactor: Float) {
    }

}
