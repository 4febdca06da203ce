/*
 * Shows one picture file, given by the "path" extra, with its name, its size in whole kilobytes
 * and the decoded image.
 */
package com.ralrobex.scanlibrary.img

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.TextOutputClickListener
import java.io.File

/** One found picture with its name and size. */
class ImgDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives a File of an empty path, which leads to a zero length and a null
        // bitmap from decodeFile.
        val file = File(intent.getStringExtra("path").orEmpty())
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@ImgDetailsActivity).apply { text = "返回"; setOnClickListener(TextOutputClickListener(this@ImgDetailsActivity, 3)) })
            // Integer division rounds down: a 1536-byte file shows as 1KB.
            addView(TextView(this@ImgDetailsActivity).apply { text = "${file.name}  ${file.length() / 1024}KB" })
            addView(ImageView(this@ImgDetailsActivity).apply { setImageBitmap(BitmapFactory.decodeFile(file.path)) })
        })
    }
}
