/*
 * Handles clicks by kind: 0 copies the result text of a Utf8Activity to the system clipboard and
 * shows a success banner, 1 forwards to a ViewClickHandler, and any other value starts pixelating
 * the image of a PicturePixelActivity on a separate thread.
 */
package app.clicklisteners

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.base.toolslibrary.activity.Utf8Activity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.guiyaqiu.outlinemaster.R
import app.privacy.WaterMarkSaveHelper
import listener.ViewClickHandler

class CopyClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> {
                target as Utf8Activity
                val cm = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is plain text labelled clipboard and replaces whatever the clipboard
                // held. The text is read at click time, so an empty result copies an empty string.
                cm.setPrimaryClip(ClipData.newPlainText("clipboard", target.resultText.text.toString()))
                alerter.Alerter.create(it.context as Activity).apply {
                    setTitle(R.string.复制成功)
                    setText(R.string.已成功将内容复制到剪切板)
                    setBackgroundColorInt(target.resources.getColor(R.color.success))
                }.show()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(it)
            }
            else -> {
                target as PicturePixelActivity
                // With no source image, an error banner is shown and no thread starts. Otherwise
                // the save helper is started first, an output file is taken, and PixelateThread
                // receives the original bitmap and the pixel-size seek bar progress, so a progress
                // of 8 passes 8.
                if (target.sourceImage == null) {
                    alerter.Alerter.create(target).apply {
                        setTitle(R.string.温馨提示)
                        setText(R.string.请先选择图片)
                        setBackgroundColorInt(target.resources.getColor(R.color.error))
                    }.show()
                } else {
                    WaterMarkSaveHelper.start(target)
                    val file = target.outputFile()
                    target.PixelateThread(
                            target.mainHandler,
                            target.originalBitmap,
                            file,
                            target.binding.pixelSizeSeekBar.progress
                    ).start()
                }
            }
        }
    }
}
