/*
 * Handles a click in one of two ways chosen by kind: 0 passes it to a ClickDelegate, and any other
 * value closes the PolicyDefaultToolsSetActivity held in self.
 */
package app.web

import android.view.View
import com.cln.setting.PolicyDefaultToolsSetActivity

class PolicyDefaultClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            else -> {
                val act = self as PolicyDefaultToolsSetActivity
                act.finish()
            }
        }
    }
}
