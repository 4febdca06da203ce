/*
 * Shows a picture given by a file path, and redraws it through one of three colour matrices when a
 * style button is tapped. start puts the path under EXTRA_PATH, and onCreate decodes it once into
 * source. Each style button calls styled, which draws source onto a new bitmap with that matrix as
 * the filter, so styles never build on one another.
 */
package com.ralrobex.scanlibrary.img

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.BackClickListener

/** 图片风格: the magnifier's photo in its original colours, black and white, or sepia. */
class PicStyleActivity : AppCompatActivity() {
    /**
     * Null when the extra is missing or the file cannot be decoded; styled then returns null and
     * the view is cleared.
     */
    var source: Bitmap? = null
    lateinit var image: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = BitmapFactory.decodeFile(intent.getStringExtra(EXTRA_PATH))
        image = ImageView(this).apply { setImageBitmap(source) }
        val styles = LinearLayout(this)
        styles.addView(Button(this).apply { text = "返回"; setOnClickListener(BackClickListener(this@PicStyleActivity, 2)) })
        // One button per STYLES entry, in list order after the back button.
        STYLES.forEach { (title, matrix) ->
            styles.addView(Button(this).apply { text = title; setOnClickListener { image.setImageBitmap(styled(matrix)) } })
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(styles)
            addView(image, LinearLayout.LayoutParams(-1, 0, 1f))
        })
    }

    /** The photo drawn through the colour matrix. */
    fun styled(matrix: ColorMatrix): Bitmap? {
        val bitmap = source ?: return null
        // A fresh bitmap of the same size on each tap; source itself is never changed.
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(bitmap, 0f, 0f, Paint().apply { colorFilter = ColorMatrixColorFilter(matrix) })
        return out
    }

    companion object {
        const val EXTRA_PATH = "imgPath"
        /**
         * 原图 uses the identity matrix and 黑白 uses saturation 0. 怀旧's rows weight the input RGB, so
         * white (255, 255, 255) gives red 1.351 × 255 and green 1.203 × 255, both clamped to 255,
         * and blue 0.937 × 255 ≈ 239, a warm tint.
         */
        val STYLES = listOf(
            "原图" to ColorMatrix(),
            "黑白" to ColorMatrix().apply { setSaturation(0f) },
            "怀旧" to ColorMatrix(floatArrayOf(0.393f, 0.769f, 0.189f, 0f, 0f, 0.349f, 0.686f, 0.168f, 0f, 0f, 0.272f, 0.534f, 0.131f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)),
        )

        @JvmStatic
        fun start(context: Context, imgPath: String) {
            context.startActivity(Intent(context, PicStyleActivity::class.java).putExtra(EXTRA_PATH, imgPath))
        }
    }
}
