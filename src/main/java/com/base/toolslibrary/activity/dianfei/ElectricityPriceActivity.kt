/*
 * Reads three decimal fields when the compute button is pressed and shows the text that cost
 * returns. The fields and the result are public lateinit views created in onCreate. The back
 * button gets an ElectricityPriceClickListener built with this activity and 0.
 */
package com.base.toolslibrary.activity.dianfei

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.click.ElectricityPriceClickListener

/** 电费计算: an appliance's power, daily hours and the price per kWh give its monthly cost. */
class ElectricityPriceActivity : AppCompatActivity() {
    lateinit var power: EditText
    lateinit var hours: EditText
    lateinit var price: EditText
    lateinit var result: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Local helper, so all three fields share the same hint setup and the decimal number input
        // type.
        fun field(hint: String) = EditText(this).apply { this.hint = hint; inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        power = field("功率（瓦）")
        hours = field("每天使用（小时）")
        price = field("电价（元/度）")
        result = TextView(this).apply { textSize = 20f }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@ElectricityPriceActivity).apply { text = "返回"; setOnClickListener(ElectricityPriceClickListener(this@ElectricityPriceActivity, 0)) })
            addView(power)
            addView(hours)
            addView(price)
            addView(Button(this@ElectricityPriceActivity).apply {
                text = "计算"
                setOnClickListener { result.text = cost(power.text.toString(), hours.text.toString(), price.text.toString()) }
            })
            addView(result)
        })
    }

    companion object {
        /** kWh and cost for 30 days; a missing number asks for it. */
        fun cost(watts: String, hours: String, price: String): String {
            // The fields are checked in the order power, hours, price. The first one that is empty
            // or not a number decides which prompt is returned.
            val w = watts.toDoubleOrNull() ?: return "请输入功率"
            val h = hours.toDoubleOrNull() ?: return "请输入使用时间"
            val p = price.toDoubleOrNull() ?: return "请输入电价"
            // Watts divided by 1000 gives kW, times hours per day, times 30 days. Example: 1500 W,
            // 2 h and 0.6 元 give 1.5 × 2 × 30 = 90.00 度 and 90 × 0.6 = 54.00 元.
            val kwh = w / 1000 * h * 30
            return String.format("每月用电 %.2f 度，电费 %.2f 元", kwh, kwh * p)
        }
    }
}
