/*
 * Either forwards a click to a ClickableFragment (kind 0) or lets a PrivacyDialogFragment report a
 * refusal and close.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.privacy.PrivacyDialogFragment

/**
 * The constructor takes a Fragment, but the field is typed Any?, so each branch casts it to its
 * own type.
 */
class DialogDismissClickListener(target: Fragment?, @JvmField val kind: Int) : View.OnClickListener {
    @JvmField
    val target: Any? = target

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ClickableFragment).onClick(v)
            else -> (target as PrivacyDialogFragment).run {
                // agreeListener is optional; when set, it hears false before dismiss()
                // runs.
                agreeListener?.onResult(false); dismiss()
            }
        }
    }
}
