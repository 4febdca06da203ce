package app.camera

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.GestureHandler
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import x.j_2
import x.n0_2
import x.n1_2
import x.s2_2

/**
 * Reads the camera provider from the future, builds preview, capture and analysis use cases, and
 * binds them to the activity's lifecycle.
 */
class CameraStartTask(
    val cameraProviderFuture: sg.a_2<*>,
    val activity: NewMtCameraMaginActivity,
) : Runnable {
    override fun run() {
        // get() blocks until the future completes. A failed future or another type throws here,
        // outside the try below, so that error is not logged.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Build and bind the camera use cases
        val preview: s2_2 = s2_2.b_2().c()
        preview.z(activity.previewView?.surfaceProvider)

        val captureBuilder = n1_2.c_2()
        captureBuilder.f(activity.flashMode)
        captureBuilder.e(1)
        // Stored on the activity so that this same instance is passed to bindToLifecycle below.
        activity.binding = captureBuilder.c()

        val analysisBuilder = n0_2.c_2()
        analysisBuilder.f(0)
        analysisBuilder.e(0)
        val imageAnalyzer = analysisBuilder.c()
                .also { analysis ->
                    analysis.x(
                        o3.a_2.c_2.a(activity),
                        CameraAnalysisCallback(activity)
                    )
                }

        val cameraSelector = activity.cameraSelector

        try {
            cameraProvider.c()

            // Bind use cases to camera
            val activityCamera: j_2 = cameraProvider.bindToLifecycle(
                    activity,
                    cameraSelector,
                    preview,
                    activity.binding,
                    imageAnalyzer
            )

            // camera and cameraInfo are set only when binding succeeds. On failure they keep their
            // earlier values.
            activity.camera = activityCamera.b()
            activity.cameraInfo = activityCamera.c()

            // Set up the GestureHandler for the activity
            val gestureHandler = GestureHandler(activity)
            // The tap listener is installed only after a successful bind, because it dereferences
            // activity.camera with !!.
            gestureHandler.gestureListener = CameraTouchListener(activity)

            // Set the touch listener on the previewView
            activity.previewView?.setOnTouchListener(gestureHandler)
        } catch (e: Exception) {
            Log.e("NewMtCameraMaginActivity", "Use case binding failed", e)
        }
    }
}
