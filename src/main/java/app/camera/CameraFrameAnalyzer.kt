/*
 * Plays two roles on one target object. As a CameraX analyzer, while auto-focus mode is on, it
 * converts each frame into the activity's shared RGB bitmap. As a player listener event, it passes
 * the target to onCues as a cue list.
 */
package app.camera

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.guiyaqiu.outlinemaster.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.ListenerSet

class CameraFrameAnalyzer(private val target: Any) : ImageAnalysis.Analyzer, ListenerSet.Event<Player.Listener> {
    override fun analyze(image: ImageProxy) {
        val act = target as SpyglassToolsActivity
        if (act.autoFocusEnabled) {
            // The buffer is created once, sized to the first analysed frame, and the rotation is
            // recorded at that moment; later frames reuse both.
            if (act.bitmapBuffer == null) {
                act.rotationDegrees = image.imageInfo.rotationDegrees
                Log.d("测试", "方向：" + act.rotationDegrees)
                act.bitmapBuffer = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            }
            // use closes the frame after conversion, even when the conversion throws.
            image.use {
                act.converter.yuvToRgb(image.image!!, act.bitmapBuffer!!)
            }
            // On every analysed frame the prediction box is pinned to a left margin of 30 and a
            // top margin of 20, with a size of 400 by 500.
            val rect = act.findViewById<View>(R.id.box_prediction)
            val mParams = rect.layoutParams as ViewGroup.MarginLayoutParams
            mParams.topMargin = 20
            mParams.leftMargin = 30
            mParams.width = 400
            mParams.height = 500
            rect.layoutParams = mParams
        } else {
            // A frame that is not analysed is closed at once, so that the next one is delivered.
            image.close()
        }
    }

    override fun invoke(listener: Player.Listener) {
        @Suppress("UNCHECKED_CAST")
        listener.onCues(target as List<Cue>)
    }
}
