package app.camera

import he.x_2
import nc.b2_2
import nc.z1_2
import x.a2_2
import x.n0_2

/**
 * 相机图像分析回调; 持有 z1_2 时把其字段 e 交给 b2_2.d_2 监听器
 */
class CameraAnalysisCallback(
    val activity: Any,
) : n0_2.a_2, x_2.a_2<b2_2.d_2> {

    override fun b(image: a2_2) {
        // 不处理分析帧
    }

    override fun invoke(p1: b2_2.d_2) {
        // Casts without a check, so an activity that is not z1_2 throws ClassCastException.
        p1.H((activity as z1_2).e)
    }
}
