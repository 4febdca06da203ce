/*
 * Kind 0 forwards the click to a ToolsClickHandler; any other kind has the PicToolsMainActivity
 * start PICColorActivity through an explicit Intent, with itself as context.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.ralrobex.pic_toolslibrary.PICColorActivity
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity

class OpenColorClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            else -> (target as PicToolsMainActivity).run {
                startActivity(Intent(this, PICColorActivity::class.java))
            }
        }
    }
}
