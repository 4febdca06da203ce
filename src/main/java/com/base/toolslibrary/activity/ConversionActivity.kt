/*
 * Converts a length in metres while the user types. After every change a TextWatcher passes the
 * text to convert, and the returned string replaces the result text. Input that does not parse as
 * a number, including empty text, gives an empty result. The back button gets a
 * ConversionClickListener built with this activity and 0.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.ConversionClickListener

/** 单位换算: a length in metres in other units. */
class ConversionActivity : AppCompatActivity() {
    lateinit var input: EditText
    lateinit var result: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = EditText(this).apply { hint = "长度（米）"; inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
        result = TextView(this)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                result.text = convert(s.toString().toDoubleOrNull())
            }
        })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@ConversionActivity).apply { text = "返回"; setOnClickListener(ConversionClickListener(this@ConversionActivity, 0)) })
            addView(input)
            addView(result)
        })
    }

    /**
     * Factors per metre: 100 cm, 1/1000 km, 1/0.0254 in, 1/0.3048 ft and 3 市尺. For example, 2 m
     * gives 200.00 厘米, 0.0020 千米, 78.74 英寸, 6.56 英尺 and 6.00 市尺. String.format uses the default
     * locale, which can change the decimal separator.
     */
    companion object {
        /** The metres in centimetres, kilometres, inches, feet and 市尺; blank for no number. */
        fun convert(metres: Double?): String = if (metres == null) "" else
            String.format("%.2f 厘米\n%.4f 千米\n%.2f 英寸\n%.2f 英尺\n%.2f 市尺", metres * 100, metres / 1000, metres / 0.0254, metres / 0.3048, metres * 3)
    }
}
