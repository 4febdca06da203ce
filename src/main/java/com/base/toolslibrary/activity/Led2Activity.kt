/*
 * Shows a single centred, single-line TextView as the whole content view, styled from intent
 * extras with defaults of red text on black at 80 sp. Led1Activity extends this class and works on
 * text after this onCreate has run.
 */
package com.base.toolslibrary.activity

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A still LED subtitle: "nr" in colour "wzys" on "bjys", "dx" sp high. */
open class Led2Activity : AppCompatActivity() {
    lateinit var text: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        text = TextView(this).apply {
            text = intent.getStringExtra("nr")
            // The defaults apply only when an extra is absent. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            setTextColor(Color.parseColor(intent.getStringExtra("wzys") ?: "#FF0000"))
            setBackgroundColor(Color.parseColor(intent.getStringExtra("bjys") ?: "#000000"))
            // Sizes below 8 become 8, so 0 or a negative value gives 8 sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, intent.getIntExtra("dx", 80).coerceAtLeast(8).toFloat())
            gravity = Gravity.CENTER
            isSingleLine = true
        }
        setContentView(text)
    }
}
