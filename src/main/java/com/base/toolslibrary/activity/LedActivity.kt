/*
 * Builds the settings form in code as one padded column of buttons, a text field, seek bars and a
 * scroll check box. Its state lives in public members: the two colour strings, the content field
 * and the two seek bars. Every click listener here is built with this activity and 0, which gives
 * each one access to those members.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.BackgroundColorClickListener
import app.clicklisteners.FileSelectClickListener
import app.clicklisteners.LedColorClickListener
import app.clicklisteners.TextOutputClickListener

/**
 * LED 字幕: the text, its colours (colour strings), size and, when scrolling, speed; output shows
 * it full screen (Led1Activity scrolling, Led2Activity still).
 */
class LedActivity : AppCompatActivity() {
    /**
     * These starting colours match the defaults Led2Activity uses when its colour extras are
     * missing.
     */
    var backgroundColor = "#000000"
    var textColor = "#FF0000"
    lateinit var contentEdit: EditText
    lateinit var speedLayout: View
    lateinit var speedSeekBar: SeekBar
    lateinit var sizeSeekBar: SeekBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        // Local helper that adds a titled button with the given listener to column. The buttons
        // therefore appear in the order of these calls.
        fun button(title: String, listener: View.OnClickListener) = column.addView(Button(this).apply { text = title; setOnClickListener(listener) })
        button("返回", FileSelectClickListener(this, 0))
        contentEdit = EditText(this).apply { hint = "输入字幕内容" }
        column.addView(contentEdit)
        button("背景颜色", BackgroundColorClickListener(this, 0))
        button("文字颜色", LedColorClickListener(this, 0))
        column.addView(TextView(this).apply { text = "字体大小" })
        // The range is 0 to 200, starting at 80, which is the same as Led2Activity's default size.
        sizeSeekBar = SeekBar(this).apply { max = 200; progress = 80 }
        column.addView(sizeSeekBar)
        // The range is 0 to 100, the range Led1Activity clamps "sd" to, and the starting value of
        // 50 matches Led1Activity's default.
        speedSeekBar = SeekBar(this).apply { max = 100; progress = 50 }
        speedLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@LedActivity).apply { text = "滚动速度" })
            addView(speedSeekBar)
        }
        column.addView(CheckBox(this).apply {
            text = "滚动"
            // The box starts checked and speedLayout starts visible. The listener only runs on
            // later changes, so these two starting states must agree.
            isChecked = true
            // GONE removes the speed controls from the layout entirely, so the start button moves
            // up into their place.
            setOnCheckedChangeListener { _, checked -> speedLayout.visibility = if (checked) View.VISIBLE else View.GONE }
        })
        column.addView(speedLayout)
        button("开始", TextOutputClickListener(this, 0))
        setContentView(column)
    }
}
