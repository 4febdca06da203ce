/*
 * Privacy consent dialog at 90% of the display width with wrapped height, built on the base class,
 * which inflates and fills the view. It supplies two clickable spans that open PolicyToolsActivity
 * with a title string and empty content, and it wires a close mark. The host sets agreeListener to
 * learn the choice.
 */
package app.privacy

import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.listeners.DialogDismissClickListener
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import databinding.DialogPrivacyBinding

class PrivacyDialogFragment: BasePrivacyDialogFragment<DialogPrivacyBinding>(Gravity.CENTER,0.9f, 0.00f) {

    /**
     * Set by the host; when it is null, either answer still dismisses the dialog, but nothing is
     * reported.
     */
    var agreeListener: OnAgreeListener? = null



    var userUrlSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, PolicyToolsActivity::class.java)
            intent.putExtra("TITLE", getString(com.guiyaqiu.outlinemaster.R.string.user_url))
            intent.putExtra("CONTENT", "")
            context?.startActivity(intent)
            (widget as TextView).highlightColor = requireContext().getColor(android.R.color.transparent)
        }


        override fun updateDrawState(ds: TextPaint) {
            // Not calling super skips the default link colour and underline, so the link keeps the
            // colour given through SpanBuilder.
            ds.isUnderlineText = false
        }
    }

    var privacyUrlSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(context, PolicyToolsActivity::class.java)
            intent.putExtra("TITLE", getString(com.guiyaqiu.outlinemaster.R.string.private_url))
            intent.putExtra("CONTENT", "")
            context?.startActivity(intent)
            (widget as TextView).highlightColor = requireContext().getColor(android.R.color.transparent)
        }


        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call must come first, because it binds the texts and the answer buttons.
        super.onViewCreated(view, savedInstanceState)
        // The close mark refuses as "不同意" does.
        view.findViewById<View>(com.guiyaqiu.outlinemaster.R.id.close).setOnClickListener(DialogDismissClickListener(this, 1))
    }

    interface OnAgreeListener {
        fun onResult(isAgree: Boolean)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
