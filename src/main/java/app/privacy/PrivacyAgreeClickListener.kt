package app.privacy

import android.view.View

class PrivacyAgreeClickListener(
        private val owner: PrivacyDialogFragment): View.OnClickListener {

    override fun onClick(v: View) {
        // Agreement is reported to the listener before x0 runs.
        owner.agreeListener?.onResult(true)
        owner.x0(false, false)
    }
}
