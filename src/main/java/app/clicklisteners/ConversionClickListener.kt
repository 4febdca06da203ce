/*
 * Dispatches a click by kind: 0 sends a back press to a ConversionActivity, 1 forwards the view to
 * a ViewClickHandler, 2 asks PrivacyPermissions for permissions on a PictureHideActivity, and any
 * other value finishes an ImageSourceActivity.
 */
package app.clicklisteners

import android.view.View
import com.base.toolslibrary.activity.ConversionActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import com.ralrobex.scanlibrary.img.ImageSourceActivity
import app.privacy.PrivacyPermissions
import listener.ViewClickHandler

class ConversionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                (target as ConversionActivity).onBackPressed()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(it)
            }
            2 -> {
                target as PictureHideActivity
                // The result of the request goes to a PermissionCallback built around the same
                // activity.
                PrivacyPermissions.instance.request(target, PictureHideActivity.PermissionCallback(target))
            }
            else -> {
                (target as ImageSourceActivity).finish()
            }
        }
    }
}
