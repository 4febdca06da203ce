/*
 * Lays out a text field, an encode button and a result block that starts hidden. The two buttons
 * hand this activity and 0 to UrlEncodeClickListener and CopyClickListener. Every view is a public
 * lateinit property set here, so reading one before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.base.toolslibrary.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicklisteners.CopyClickListener
import app.clicklisteners.UrlEncodeClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** URL 编码: encodes the input as UTF-8 form data and copies the result. */
class Utf8Activity : AppCompatActivity() {
    lateinit var rootLayout: ViewGroup
    lateinit var inputLayout: TextInputLayout
    lateinit var inputEdit: TextInputEditText
    lateinit var resultLayout: View
    lateinit var resultText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(24, 24, 24, 24) }
        inputLayout = TextInputLayout(this).apply { hint = "输入文本" }
        // The edit text is created with the layout's context and added as its child.
        // TextInputLayout needs this child to show its hint as a floating label.
        inputEdit = TextInputEditText(inputLayout.context)
        inputLayout.addView(inputEdit)
        rootLayout.addView(inputLayout)
        rootLayout.addView(Button(this).apply { text = "编码"; setOnClickListener(UrlEncodeClickListener(this@Utf8Activity, 0)) })
        resultText = TextView(this)
        resultLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // GONE hides the block and removes it from the layout, so it takes no space until it
            // is made visible.
            visibility = View.GONE
            addView(resultText)
            addView(Button(this@Utf8Activity).apply { text = "复制"; setOnClickListener(CopyClickListener(this@Utf8Activity, 0)) })
        }
        rootLayout.addView(resultLayout)
        setContentView(rootLayout)
    }
}
