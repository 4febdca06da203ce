/*
 * Sets up the camera for the spyglass activity once the provider future is ready. It builds a
 * preview, a low-latency image capture and an image analysis that keeps only the latest frame,
 * unbinds anything bound before, and binds all three to the activity's lifecycle. The capture use
 * case, the camera control and the camera info are then written to the activity. Taps on the
 * preview go through a gesture handler to SpyglassTapFocusListener.
 */
package app.camera

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.GestureHandler
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture

/**
 * 启动相机
 */
class SpyglassStartTask(
    val cameraProviderFuture: ListenableFuture<*>,
    val activity: SpyglassToolsActivity,
) : Runnable {

    override fun run() {

        // get blocks until the provider is ready and sits outside the try, so its failure reaches
        // the caller.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Build and bind the camera use cases
        val preview: Preview = Preview.Builder().build()
        preview.setSurfaceProvider(activity.previewView?.surfaceProvider)

        val captureBuilder = ImageCapture.Builder()
        // Flash mode is read once here; later changes to the activity field do not affect this
        // built instance.
        captureBuilder.setFlashMode(activity.flashMode)
        captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
        activity.imageCapture = captureBuilder.build()

        val analysisBuilder = ImageAnalysis.Builder()
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        analysisBuilder.setTargetRotation(0)
        val imageAnalyzer = analysisBuilder.build()
                .also {
                    // Frames are delivered to CameraFrameAnalyzer on the main thread.
                    it.setAnalyzer(
                        ContextCompat.getMainExecutor(activity),
                        CameraFrameAnalyzer(activity)
                    )
                }

        val cameraSelector
                = activity.cameraSelector

        try {
            // Removing earlier bindings first keeps a second run from binding the same use cases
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

            activity.camera = activityCamera.cameraControl
            activity.cameraInfo = activityCamera.cameraInfo

            // Set up the GestureHandler for the activity
            val gestureHandler = GestureHandler(activity)
            gestureHandler.gestureListener = SpyglassTapFocusListener(activity)

            // Set the touch listener on the previewView
            activity.previewView?.setOnTouchListener(gestureHandler)
        } catch (e: Exception) {
            // Binding failures are only logged; the camera fields and the touch listener are then
            // not updated.
            Log.e(
                "CameraMagnifygActivity",
                "Use case binding failed",
                e
            )
        }
    }
}
