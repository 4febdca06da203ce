/*
 * Kind 0 forwards the click to a ToolsClickHandler; any other kind has the PicToolsMainActivity
 * start ToolsWaterMarkActivity through an explicit Intent, with itself as context.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity

class OpenWaterMarkClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            else -> (target as PicToolsMainActivity).run {
                startActivity(Intent(this, ToolsWaterMarkActivity::class.java))
            }
        }
    }
}
