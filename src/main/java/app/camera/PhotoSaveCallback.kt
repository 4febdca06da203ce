/*
 * Handles the outcome of writing a photo to a file. On success the photo is compressed and its
 * sizes before and after are logged. The compressed path becomes the activity's lastImagePath and
 * the loading dialog is shown. An empty compressed path also raises a retry toast.
 */
package app.camera

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import compress.ImageCompressUtils
import utils.ToastUtils
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * 保存图片回调
 */
class PhotoSaveCallback(
    val file: File,
    val activity: NewMtCameraMaginActivity,
) : ImageCapture.OnImageSavedCallback {

    /**
     * A failed capture is logged and toasted. The loading dialog is not shown and lastImagePath stays
     * unchanged.
     */
    @SuppressLint("LongLogTag")
    override fun onError(e: ImageCaptureException) {
        Log.e(
                "NewMtCameraMaginActivity",
                "Photo capture failed: ${e.message}",
                e
        )
        ToastUtils.showToast("拍照失败")
    }

    override fun onImageSaved(finalImage: ImageCapture.OutputFileResults) {
        // Measured before compression so the log can compare both sizes.
        val stringBeforeCompress = ImageCompressUtils.getFileSize(file.absolutePath)
        val compressImgPath = ImageCompressUtils.compressQuality(
                activity,
                file.absolutePath
        )
        Log.d(
            "HttpManager",
            "压缩前${stringBeforeCompress}压缩后${ImageCompressUtils
                .getFileSize(compressImgPath)}"
        )

        // LandscapeResponseLambda later shows this path next to the processed result.
        activity.lastImagePath = compressImgPath
        activity.loadingDialog?.show()
        if (TextUtils.isEmpty(compressImgPath)) {
            ToastUtils.showToast("识别异常，请稍后重试。")
        }
    }
}
