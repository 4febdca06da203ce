/*
 * Shows FACES in a three-column grid that uses the platform's one-line item layout. A tap puts the
 * face at that position on the system clipboard as plain text labelled "face", then confirms with
 * a short toast. The back button gets an ActivityActionClickListener built with this activity and
 * 0.
 */
package com.base.toolslibrary.activity.biaoqing

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.ActivityActionClickListener

/** 表情: a grid of text faces; a tap copies one. */
class BiaoQingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val grid = GridView(this).apply {
            numColumns = 3
            adapter = ArrayAdapter(this@BiaoQingActivity, android.R.layout.simple_list_item_1, FACES)
            // The adapter shows FACES in order, so position is also the index of the tapped face
            // in the list.
            setOnItemClickListener { _, _, position, _ ->
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("face", FACES[position]))
                Toast.makeText(this@BiaoQingActivity, "已复制 " + FACES[position], Toast.LENGTH_SHORT).show()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@BiaoQingActivity).apply { text = "返回"; setOnClickListener(ActivityActionClickListener(this@BiaoQingActivity, 0)) })
            addView(grid)
        })
    }

    companion object {
        /**
         * Some faces use non-ASCII symbols. They are plain strings, shown and copied exactly as
         * written.
         */
        val FACES = listOf("(^_^)", "(T_T)", "(>_<)", "(=^.^=)", "(o_O)", "(^o^)/", "(╯°□°)╯", "(｡･ω･｡)", "(¬_¬)")
    }
}
