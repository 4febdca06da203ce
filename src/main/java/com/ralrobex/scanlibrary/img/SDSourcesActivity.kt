/*
 * Lists the video files found by MediaFiles.find for four extensions, by name, and opens
 * VideoDetailsActivity with the tapped file's absolute path under "path".
 */
package com.ralrobex.scanlibrary.img

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.UrlEncodeClickListener

/** 视频恢复: the videos found on the device; a tap opens one. */
class SDSourcesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected once in onCreate, so a video deleted from the details screen stays listed
        // until this screen is opened again.
        val files = MediaFiles.find("mp4", "3gp", "mkv", "webm")
        val list = ListView(this).apply {
            adapter = ArrayAdapter(this@SDSourcesActivity, android.R.layout.simple_list_item_1, files.map { it.name })
            // Names were mapped from files in the same order, so position indexes files directly.
            setOnItemClickListener { _, _, position, _ ->
                startActivity(Intent(this@SDSourcesActivity, VideoDetailsActivity::class.java).putExtra("path", files[position].absolutePath))
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@SDSourcesActivity).apply { text = "返回"; setOnClickListener(UrlEncodeClickListener(this@SDSourcesActivity, 3)) })
            addView(list)
        })
    }
}
