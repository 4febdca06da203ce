/*
 * Kind 0 forwards the click to a ToolsClickHandler, kind 1 finishes a PicToolsSettingActivity, and
 * any other kind finishes a SpyglassToolsActivity.
 */
package app.listeners

import android.view.View
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

class FinishActivityClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            1 -> (target as PicToolsSettingActivity).finish()
            else -> (target as SpyglassToolsActivity).finish()
        }
    }
}
