/*
 * Shows a back button, a title from the "TITLE" extra, and a WebView filling the rest that loads
 * the "CONTENT" extra as a URL. web is lateinit and assigned before setContentView, so it exists
 * both when added and when loaded.
 */
package com.cln.setting

import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.web.PolicyToolsClickListener

/** An agreement page: the "TITLE" extra over the page at the "CONTENT" address. */
class PolicyToolsSetActivity : AppCompatActivity() {
    lateinit var web: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        web = WebView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(this@PolicyToolsSetActivity).apply { text = "返回"; setOnClickListener(PolicyToolsClickListener(this@PolicyToolsSetActivity, 1)) })
            addView(TextView(this@PolicyToolsSetActivity).apply { text = intent.getStringExtra("TITLE"); textSize = 20f })
            addView(web, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        // orEmpty keeps a missing extra from passing null to loadUrl.
        web.loadUrl(intent.getStringExtra("CONTENT").orEmpty())
    }
}
