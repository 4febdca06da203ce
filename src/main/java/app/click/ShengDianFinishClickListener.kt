/*
 * Dispatches a click by kind: 0 moves from the ShengDian activity to ShengDianSmFinishActivity, 1
 * forwards to a ClickDelegate, and any other value triggers back-press handling on the picture
 * text activity.
 */
package app.click

import android.content.Intent
import android.view.View
import com.base.toolslibrary.activity.dianfei.ShengDianActivity
import com.base.toolslibrary.activity.dianfei.ShengDianSmFinishActivity
import com.ralrobex.pic_toolslibrary.PictureTextActivity
import app.web.ClickDelegate

class ShengDianFinishClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                var intent: Intent
                val act = self as ShengDianActivity
                intent = Intent(act, ShengDianSmFinishActivity::class.java)
                // The next activity is started before this one finishes, so the user lands on the
                // finish screen and back does not return here.
                act.startActivity(intent)
                act.finish()
            }
            1 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            else -> {
                val act = self as PictureTextActivity
                act.onBackPressed()
            }
        }
    }
}
