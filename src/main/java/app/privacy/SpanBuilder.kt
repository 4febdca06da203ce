package app.privacy

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan

/** Builds styled text piece by piece: a colour or click span applies to the last piece appended. */
class SpanBuilder {
    val builder = SpannableStringBuilder()
    private var start = 0

    fun append(text: String) = apply {
        start = builder.length
        builder.append(text)
    }

    fun setForegroundColor(color: Int) = apply { span(ForegroundColorSpan(color)) }

    fun setClickSpan(span: ClickableSpan) = apply { span(span) }

    /** The text built so far. */
    fun create(): CharSequence = builder

    private fun span(what: Any) = builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
