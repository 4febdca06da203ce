package app.camera

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import app.image.ImageCompressUtils
import app.toast.ToastUtils
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import java.io.File
import x.n1_2
import x.y1_2

/**
 * 保存图片回调
 */
class PhotoSaveCallback(
    val file: File,
    val activity: NewMtCameraMaginActivity,
) : n1_2.k_2 {

    /**
     * A capture failure is only logged. The loading dialog is not shown and lastImagePath stays
     * unchanged.
     */
    @SuppressLint("LongLogTag")
    override fun b(e: y1_2) {
        Log.e(
                "NewMtCameraMaginActivity",
                "Photo capture failed: ${e.message}",
                e
        )
    }

    override fun a(finalImage: n1_2.m_2) {
        val stringBeforeCompress = ImageCompressUtils.fileSize(file.absolutePath)
        val compressImgPath = ImageCompressUtils.compressQuality(
                activity,
                file.absolutePath
        )
        Log.d(
            "HttpManager",
            "压缩前${stringBeforeCompress}压缩后${ImageCompressUtils
                .fileSize(compressImgPath)}"
        )

        // The path is recorded and the loading dialog shown even when compression returns an empty
        // path. That case only adds a toast.
        activity.lastImagePath = compressImgPath
        activity.loadingDialog?.show()
        if (TextUtils.isEmpty(compressImgPath)) {
            ToastUtils.show("识别异常，请稍后重试。")
        }
    }
}
