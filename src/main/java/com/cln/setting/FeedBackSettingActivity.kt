/*
 * Collects a message, and on submit stores it in the private "feedback" SharedPreferences, then
 * closes. Nothing in this class sends it anywhere. The back button's listener receives this
 * activity and 1.
 */
package com.cln.setting

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.web.FeedBackClickListener

/** 意见反馈: a message kept on the device until it can be sent. */
class FeedBackSettingActivity : AppCompatActivity() {
    lateinit var message: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = EditText(this).apply { hint = "请输入您的意见或建议"; minLines = 5 }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@FeedBackSettingActivity).apply { text = "返回"; setOnClickListener(FeedBackClickListener(this@FeedBackSettingActivity, 1)) })
            addView(message)
            addView(Button(this@FeedBackSettingActivity).apply { text = "提交"; setOnClickListener { submit() } })
        })
    }

    private fun submit() {
        // isEmpty checks length only, so a message of just spaces passes and is stored.
        if (message.text.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            return
        }
        val prefs = getSharedPreferences("feedback", MODE_PRIVATE)
        // The key includes the current time in milliseconds, so each submission adds a new entry
        // instead of replacing the last. apply writes in the background and returns at once.
        prefs.edit().putString("message_" + System.currentTimeMillis(), message.text.toString()).apply()
        Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show()
        finish()
    }
}
