/*
 * Dispatches a click by kind: 0 forwards it to a ClickDelegate, and any other value finishes the
 * feedback settings activity, so self must match the kind.
 */
package app.web

import android.view.View
import com.cln.setting.FeedBackSettingActivity

class FeedBackClickListener(self: Any, kind: Int) : View.OnClickListener {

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
                val act = self as FeedBackSettingActivity
                act.finish()
            }
        }
    }
}
