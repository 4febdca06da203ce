/*
 * Shows a fixed tip text between two buttons. The back button gets a ShengDianClickListener and
 * the 一键省电 button gets a ShengDianFinishClickListener, each built with this activity and 0.
 * Nothing in this class changes any device setting.
 */
package com.base.toolslibrary.activity.dianfei

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.click.ShengDianClickListener
import app.click.ShengDianFinishClickListener

/** 省电: saving tips and the one-tap saving, which shows its finish screen. */
class ShengDianActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@ShengDianActivity).apply { text = "返回"; setOnClickListener(ShengDianClickListener(this@ShengDianActivity, 0)) })
            addView(TextView(this@ShengDianActivity).apply { text = "降低屏幕亮度、关闭不用的蓝牙与定位、清理后台应用可以延长续航。" })
            addView(Button(this@ShengDianActivity).apply { text = "一键省电"; setOnClickListener(ShengDianFinishClickListener(this@ShengDianActivity, 0)) })
        })
    }
}
