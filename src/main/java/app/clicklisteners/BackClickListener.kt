/*
 * Routes a click to one of three screens chosen by kind: 0 sends a back press to a LevelActivity,
 * 1 forwards the view to a ViewClickHandler, and any other value finishes a PicStyleActivity.
 */
package app.clicklisteners

import android.view.View
import com.base.toolslibrary.activity.LevelActivity
import com.ralrobex.scanlibrary.img.PicStyleActivity
import listener.ViewClickHandler

class BackClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                (target as LevelActivity).onBackPressed()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(it)
            }
            else -> {
                (target as PicStyleActivity).finish()
            }
        }
    }
}
