/*
 * Shows APPLIANCES, one fixed string per row, in a list under a back button. The back button gets
 * a MainPageClickListener built with this activity and 0. No item click listener is set, so
 * tapping a row does nothing.
 */
package com.base.toolslibrary.activity.dianfei

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import app.click.MainPageClickListener

/** 家电功率: the usual power of common appliances. */
class ElectricalAppliancesActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@ElectricalAppliancesActivity).apply { text = "返回"; setOnClickListener(MainPageClickListener(this@ElectricalAppliancesActivity, 0)) })
            addView(ListView(this@ElectricalAppliancesActivity).apply {
                adapter = ArrayAdapter(this@ElectricalAppliancesActivity, android.R.layout.simple_list_item_1, APPLIANCES)
            })
        })
    }

    companion object {
        /**
         * Each entry is finished display text, with its range written in watts. Nothing parses
         * these numbers, so changing a value means editing the string itself.
         */
        val APPLIANCES = listOf("空调 1000-2000 瓦", "冰箱 100-200 瓦", "洗衣机 300-500 瓦", "电热水器 1500-3000 瓦",
            "电视 100-200 瓦", "电饭煲 500-1000 瓦", "微波炉 800-1200 瓦", "电脑 200-400 瓦", "LED 灯 5-15 瓦")
    }
}
