/*
 * Kind 0 forwards to a ToolsClickHandler, kind 1 opens PolicyToolsActivity from the settings
 * screen, and any other kind calls takePhoto on a SpyglassToolsActivity.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.guiyaqiu.outlinemaster.R

class PolicyLinkClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            1 -> (target as PicToolsSettingActivity).run {
        // The Intent carries a TITLE taken from the user_url string resource and an empty CONTENT
        // extra.
        val i = Intent(this, PolicyToolsActivity::class.java)
        i.putExtra("TITLE", getString(R.string.user_url))
        i.putExtra("CONTENT", "")
        startActivity(i)
    }
            else -> (target as SpyglassToolsActivity).takePhoto()
        }
    }
}
