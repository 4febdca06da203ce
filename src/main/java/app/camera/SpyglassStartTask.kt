package app.camera

import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import app.gesture.GestureHandler
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import x.j_2
import x.n0_2
import x.n1_2
import x.s2_2

/**
 * 启动相机
 */
class SpyglassStartTask(
    val cameraProviderFuture: sg.a_2<*>,
    val activity: SpyglassToolsActivity,
) : Runnable {

    /**
     * Reads the provider, builds preview, capture and analysis use cases, and binds them to the
     * activity's lifecycle.
     */
    override fun run() {

        // get() blocks until the future completes. A failure or another type throws here, outside
        // the try, so it is not logged.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Build and bind the camera use cases
        val preview: s2_2 = s2_2.b_2().c()
        preview.z(activity.previewView?.surfaceProvider)

        val captureBuilder = n1_2.c_2()
        captureBuilder.f(activity.flashMode)
        captureBuilder.e(1)
        // Kept on the activity so that the same instance is bound below.
        activity.imageCapture = captureBuilder.c()

        val analysisBuilder = n0_2.c_2()
        analysisBuilder.f(0)
        analysisBuilder.e(0)
        val imageAnalyzer = analysisBuilder.c()
                .also {
                    it.x(
                        o3.a_2.c_2.a(activity),
                        CameraFrameAnalyzer(activity)
                    )
                }

        val cameraSelector
                = activity.cameraSelector

        try {
            cameraProvider.c()

            // Bind use cases to camera
            val activityCamera: j_2 = cameraProvider.bindToLifecycle(
                activity,
                cameraSelector,
                preview,
                activity.imageCapture,
                imageAnalyzer
            )

            // camera and preview are assigned only after a successful bind. On failure they keep
            // their previous values.
            activity.camera = activityCamera.b()
            activity.preview = activityCamera.c()

            // Set up the GestureHandler for the activity
            val gestureHandler = GestureHandler(activity)
            // The gesture handler is attached only after binding, because the tap listener needs
            // the bound camera.
            gestureHandler.gestureListener = SpyglassTapFocusListener(activity)

            // Set the touch listener on the previewView
            activity.previewView?.setOnTouchListener(gestureHandler)
        } catch (e: Exception) {
            Log.e(
                "CameraMagnifygActivity",
                "Use case binding failed",
                e
            )
        }
    }
}
