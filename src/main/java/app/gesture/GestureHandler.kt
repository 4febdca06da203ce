/*
 * Turns a view's touch stream into callbacks on a settable listener: pinch scale factors, single
 * taps with their position, scroll distances and fling velocities. onTouch gives every event to
 * the scale detector first, and passes it on to the gesture detector only while no pinch is in
 * progress. Scrolls and flings also reach onScroll and onFling when the listener implements
 * gesture.GestureHandler.GestureListener.
 */
package app.gesture

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Turns the touches of a camera preview into single taps, pinch zoom, drags and swipes for its
 * gesture listener.
 */
class GestureHandler(activity: Activity) : View.OnTouchListener {

    interface GestureListener {
        fun onSingleTap(x: Float, y: Float)
        fun onZoom(scaleFactor: Float)
        fun onSwipe(x: Float, y: Float) {}
        fun onDrag(x: Float, y: Float) {}
    }

    /**
     * While this is null, gestures are still detected but reported nowhere.
     */
    var gestureListener: GestureListener? = null

    private val scaleDetector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The factor is relative to the previous scale event, not to the start of the pinch,
            // so two steps of 1.1 make about 1.21 overall.
            gestureListener?.onZoom(detector.scaleFactor)
            return true
        }
    })

    private val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            gestureListener?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The distances are the old position minus the new one since the last scroll event, so
            // a drag to the right gives a negative x.
            gestureListener?.onDrag(distanceX, distanceY)
            (gestureListener as? gesture.GestureHandler.GestureListener)?.onScroll(distanceX, distanceY)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Fling velocities are in pixels per second along each axis.
            gestureListener?.onSwipe(velocityX, velocityY)
            (gestureListener as? gesture.GestureHandler.GestureListener)?.onFling(velocityX, velocityY)
            return true
        }
    })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        if (!scaleDetector.isInProgress) {
            detector.onTouchEvent(event)
        }
        // Returning true claims every event, including the first down, so the detectors go on to
        // receive the rest of the gesture.
        return true
    }
}
