/*
 * Lists the picture files found on the device and offers a batch recovery screen. onCreate
 * collects files once with MediaFiles.find for four extensions and shows their names. Tapping a
 * name opens ImgDetailsActivity with that file's absolute path. 批量恢复 hides the list column and
 * adds a FileSelectFragment into the same frame, handing it every found path and a Recovered
 * folder under shared Pictures as the target.
 */
package com.ralrobex.scanlibrary.img

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import filelist.FileSelectFragment
import java.io.File
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.ConversionClickListener

/** 图片恢复: the pictures found on the device; a tap shows one, 批量恢复 selects several to recover. */
class ImageSourceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected once; files deleted or added later show only after the screen is opened again.
        val files = MediaFiles.find("jpg", "jpeg", "png", "webp")
        val list = ListView(this).apply {
            adapter = ArrayAdapter(this@ImageSourceActivity, android.R.layout.simple_list_item_1, files.map { it.name })
            // The adapter's names were mapped from files in the same order, so position indexes
            // files directly.
            setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(this@ImageSourceActivity, ImgDetailsActivity::class.java).putExtra("path", files[position].absolutePath))
            }
        }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The frame needs an id because the fragment transaction adds into it by id.
        val frame = FrameLayout(this).apply { id = View.generateViewId(); addView(content) }
        content.addView(Button(this).apply { text = "返回"; setOnClickListener(ConversionClickListener(this@ImageSourceActivity, 3)) })
        content.addView(Button(this).apply {
            text = "批量恢复"
            setOnClickListener {
                val select = FileSelectFragment().apply {
                    arguments = Bundle().apply {
                        putStringArrayList("files", ArrayList(files.map { it.absolutePath }))
                        putString("target", File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Recovered").path)
                    }
                }
                // Hiding the column keeps the list from showing under the fragment; the
                // transaction is not put on the back stack.
                content.visibility = View.GONE
                supportFragmentManager.beginTransaction().add(frame.id, select).commit()
            }
        })
        content.addView(list)
        setContentView(frame)
    }
}
