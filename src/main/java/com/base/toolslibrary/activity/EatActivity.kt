/*
 * Shows a prompt until the second button is pressed; each press then shows a dish drawn from
 * DISHES using random. random is a public var, so another Random, such as a seeded one, can be set
 * before a press to make the picks repeatable.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.EatClickListener
import kotlin.random.Random

/** 今天吃什么: picks a dish at random. */
class EatActivity : AppCompatActivity() {
    lateinit var dish: TextView
    var random: Random = Random.Default

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dish = TextView(this).apply { textSize = 28f; text = "今天吃什么？" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@EatActivity).apply { text = "返回"; setOnClickListener(EatClickListener(this@EatActivity, 0)) })
            addView(dish)
            // nextInt(size) returns 0 to size − 1, so every index is valid and the same dish can
            // come up twice in a row.
            addView(Button(this@EatActivity).apply { text = "换一个"; setOnClickListener { dish.text = DISHES[random.nextInt(DISHES.size)] } })
        })
    }

    companion object {
        val DISHES = listOf("米饭套餐", "牛肉面", "饺子", "麻辣烫", "汉堡", "沙拉", "寿司", "火锅", "炒饭", "馄饨")
    }
}
