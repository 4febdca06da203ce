/*
 * Dispatches a click by kind: 0 finishes the ShengDianSmFinish activity, 1 forwards to a
 * ClickDelegate, and any other value requests privacy permissions for the picture text activity.
 */
package app.click

import android.view.View
import com.base.toolslibrary.activity.dianfei.ShengDianSmFinishActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import app.privacy.PrivacyPermissions
import app.web.ClickDelegate

class ShengDianSmFinishClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                val act = self as ShengDianSmFinishActivity
                act.finish()
            }
            1 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            else -> {
                val act = self as PictureTextActivity
                // Each click passes a new PictureTextActivity.Callback, bound to the activity, to
                // PrivacyPermissions.request.
                PrivacyPermissions.request(act, PictureTextActivity.Callback(act))
            }
        }
    }
}
