/*
 * Kind 0 forwards the click to a ToolsClickHandler; any other kind makes the PicToolsMainActivity
 * open the system display settings through Settings.ACTION_DISPLAY_SETTINGS.
 */
package app.listeners

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.ralrobex.pic_toolslibrary.PicToolsMainActivity

class DisplaySettingsClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            else -> (target as PicToolsMainActivity).startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS))
        }
    }
}
