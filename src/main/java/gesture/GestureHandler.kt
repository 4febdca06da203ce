package gesture

/**
 * The gesture listener of the magnifier screens: the preview's gestures (app.gesture.GestureHandler)
 * with the raw scroll and fling values.
 */
class GestureHandler {
    interface GestureListener : app.gesture.GestureHandler.GestureListener {
        fun onScroll(distanceX: Float, distanceY: Float)
        fun onFling(velocityX: Float, velocityY: Float)
    }
}
