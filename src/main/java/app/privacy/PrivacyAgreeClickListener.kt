package app.privacy

import android.view.View

class PrivacyAgreeClickListener(
        private val owner: PrivacyDialogFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // Agreement is reported to the listener before the dialog closes.
        owner.agreeListener?.onResult(true)
        owner.dismiss()
    }
}
