/*
 * A fixed page with a back button, whose listener receives this activity and 1, above a padded
 * paragraph. The text is built in and needs no network or file access, so changing it means
 * editing the string in the code.
 */
package com.cln.setting

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.web.PolicyDefaultClickListener

/** 默认协议: the app's own privacy summary, shown without the network. */
class PolicyDefaultToolsSetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@PolicyDefaultToolsSetActivity).apply { text = "返回"; setOnClickListener(PolicyDefaultClickListener(this@PolicyDefaultToolsSetActivity, 1)) })
            addView(TextView(this@PolicyDefaultToolsSetActivity).apply {
                text = "描边大师只在您使用相关功能时读取所需的图片、相机与存储，所有图片都保存在您的设备上，不会上传或出售您的个人信息。"
                // 32 pixels of padding on every side keep the text off the screen edges.
                setPadding(32, 32, 32, 32)
            })
        })
    }
}
