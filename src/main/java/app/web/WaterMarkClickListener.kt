/*
 * Dispatches a click by kind: 0 forwards it to a ClickDelegate, and any other value asks
 * PrivacyPermissions to request access for the watermark activity, passing a new WaterMarkTask
 * built from it.
 */
package app.web

import android.view.View
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity
import imagetools.WaterMarkTask
import app.privacy.PrivacyPermissions

class WaterMarkClickListener(self: Any, kind: Int) : View.OnClickListener {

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
                val act = self as ToolsWaterMarkActivity
                PrivacyPermissions.request(act, WaterMarkTask(act))
            }
        }
    }
}
