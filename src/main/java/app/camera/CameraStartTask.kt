/*
 * Builds the camera pipeline for the capture activity once the provider future is ready, then
 * binds it to that activity's lifecycle. Preview, image capture and image analysis are created
 * first, and the capture use case is stored on the activity before binding. After binding, the
 * camera's control and info are written back to the activity. A gesture handler that routes taps
 * to CameraTouchListener is then put on the preview view.
 */
package app.camera

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.GestureHandler
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture

class CameraStartTask(
    val cameraProviderFuture: ListenableFuture<*>,
    val activity: NewMtCameraMaginActivity,
) : Runnable {
    override fun run() {
        // get blocks until the provider is available; the get and this cast sit outside the try,
        // so their exceptions reach the caller.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Build and bind the camera use cases
        val preview: Preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.previewView?.surfaceProvider)

        val captureBuilder = ImageCapture.Builder()
        captureBuilder.setFlashMode(activity.flashMode)
        captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        // Stored on the activity so that later captures use the same instance that is bound below.
        activity.imageCapture = captureBuilder.build()

        val analysisBuilder = ImageAnalysis.Builder()
        // While the analyzer is busy, a newer frame replaces the waiting one instead of queueing.
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        analysisBuilder.setTargetRotation(0)
        val imageAnalyzer = analysisBuilder.build()
                .also { analysis ->
                    analysis.setAnalyzer(
                        ContextCompat.getMainExecutor(activity),
                        CameraAnalysisCallback(activity)
                    )
                }

        val cameraSelector = activity.cameraSelector

        try {
            // Clearing earlier bindings lets the task run again without binding the use cases
            // twice.
            cameraProvider.unbindAll()

            // Bind use cases to camera
            val activityCamera: Camera = cameraProvider.bindToLifecycle(
                    activity,
                    cameraSelector,
                    preview,
                    activity.imageCapture,
                    imageAnalyzer
            )

            // CameraTouchListener reads this CameraControl to start tap focus; if binding throws,
            // these fields and the touch listener are not updated.
            activity.camera = activityCamera.cameraControl
            activity.cameraInfo = activityCamera.cameraInfo

            // Set up the GestureHandler for the activity
            val gestureHandler = GestureHandler(activity)
            gestureHandler.gestureListener = CameraTouchListener(activity)

            // Set the touch listener on the previewView
            activity.previewView?.setOnTouchListener(gestureHandler)
        } catch (e: Exception) {
            Log.e("NewMtCameraMaginActivity", "Use case binding failed", e)
        }
    }
}
