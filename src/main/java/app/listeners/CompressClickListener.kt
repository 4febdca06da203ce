/*
 * Handles clicks whose effect is picked by kind: 0 forwards to a ToolsClickHandler, 1 compresses
 * the image picked in a PCCompressActivity, and any other value opens NewAlbumActivity from a
 * NewMtCameraMaginActivity. The compress branch reads the activity's sourceBitmap, sourceFile and
 * quality bar, and stores compressedFile back on the activity. It then updates the preview and
 * size text before starting a media scan.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.Toast
import app.privacy.MediaScanHelper
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.guiyaqiu.outlinemaster.R
import alerter.Alerter

class CompressClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            1 -> (target as PCCompressActivity).run {
        // Only sourceBitmap is checked; when it is null the user sees a warning alert and nothing
        // is compressed.
        if (this.sourceBitmap == null) {
            Alerter.create(this).apply {
                setTitle(R.string.warm_tips)
                setText(R.string.please_select_pic)
                setBackgroundColorInt(resources.getColor(R.color.error))
                show()
            }
            return
        }
        // Compresses the picked image as JPEG into files/toolsbox/compress/ and shows the result.
        try {
            val imageName = this.sourceFile.name
            val compressTask = PCCompressActivity.ImageCompressor(this, null)
            // The maximum width and height come from the source bitmap's own size, so a 1080x1920
            // bitmap gives 1080f and 1920f.
            compressTask.maxWidth = this.sourceBitmap.width.toFloat()
            compressTask.maxHeight = this.sourceBitmap.height.toFloat()
            compressTask.quality = this.binding.qualityBar.progress
            compressTask.compressFormat = Bitmap.CompressFormat.JPEG
            // The success alert builds its path from this same name and folder, so the two must
            // change together.
            compressTask.fileName = imageName
            compressTask.destinationDirectoryPath = this.filesDir.absolutePath + "/toolsbox/compress/"
            // compressedFile is set on the activity first, because the preview decode and the size
            // text both read it.
            this.compressedFile = compressTask.compressToFile(this.sourceFile)
            this.binding.previewImage.setImageBitmap(BitmapFactory.decodeFile(this.compressedFile.absolutePath))
            binding.sizeText.text = String.format("Size : %s", this.formatSize(this.compressedFile.length()))

            Alerter.create(this).apply {
                setTitle(R.string.quality_success)
                setText(this@run.getString(R.string.save_to) + this@run.filesDir.absolutePath + "/toolsbox/compress/" + imageName)
                setBackgroundColorInt(resources.getColor(R.color.success))
                show()
            }

            // The MediaScanHelper is created on the first successful compress and reused on later
            // clicks.
            if (this.mediaScanHelper == null) {
                this.mediaScanHelper = MediaScanHelper(this)
            }
            this.mediaScanHelper!!.scan(this.filesDir.absolutePath + "/toolsbox/compress/", "image/*")
        } catch (e: java.lang.Exception) {
            Toast.makeText(this, "压缩失败", Toast.LENGTH_SHORT).show()
        }
    }
            else -> (target as NewMtCameraMaginActivity).run {
                startActivity(Intent(this, NewAlbumActivity::class.java))
            }
        }
    }
}
