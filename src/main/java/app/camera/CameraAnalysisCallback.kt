/*
 * Frame analyzer whose analyze ignores every frame; the stored activity is never read.
 */
package app.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

/**
 * 相机图像分析回调
 */
class CameraAnalysisCallback(
    val activity: Any,
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        // 不处理分析帧
    }
}
