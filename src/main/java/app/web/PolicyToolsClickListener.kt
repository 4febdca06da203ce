/*
 * Chooses by kind between forwarding the click to a ClickDelegate (0) and finishing the
 * PolicyToolsSetActivity in self (any other value); self must match that choice.
 */
package app.web

import android.view.View
import com.cln.setting.PolicyToolsSetActivity

class PolicyToolsClickListener(self: Any, kind: Int) : View.OnClickListener {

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
                val act = self as PolicyToolsSetActivity
                act.finish()
            }
        }
    }
}
