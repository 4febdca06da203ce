/*
 * Takes a photo with the screen's capture use case and writes it to a new JPEG, named by the
 * current time, in the app pictures folder. When the file is saved, the result first goes to a
 * PhotoSaveCallback, and then the screen's view model is asked to denoise the screen's
 * lastImagePath. A capture failure is logged and passed to the same callback. Both callbacks run
 * on the main executor.
 */
package utils

import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import app.camera.PhotoSaveCallback
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import java.io.File

/** Takes the camera screen's photos and sends each saved one to be denoised. */
class CameraHelper(private val activity: NewMtCameraMaginActivity) {
    fun takePhoto() {
        // Does nothing while the screen has no capture use case.
        val imageCapture = activity.imageCapture ?: return
        val file = File(PathUtils.getExternalAppPicturesPath(), "${System.currentTimeMillis()}.jpg")
        val saved = PhotoSaveCallback(file, activity)
        imageCapture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), ContextCompat.getMainExecutor(activity),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    saved.onImageSaved(output)
                    activity.viewModel?.denoiseLandscape(activity.lastImagePath)
                }

                override fun onError(exception: ImageCaptureException) {
                    Log.e("CameraHelper", "capture failed", exception)
                    saved.onError(exception)
                }
            })
    }
}
