/*
 * Turns one click into an action picked by kind: it finishes or backs out of an activity, or it
 * forwards the view to an ActionClickHandler.
 */
package app.dispatch

import android.view.View
import app.actions.ActionClickHandler
import com.base.toolslibrary.activity.biaoqing.BiaoQingActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity

/**
 * target must match the type that its kind casts to, or onClick throws ClassCastException.
 */
class ActivityActionClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as BiaoQingActivity).finish()
            1 -> (target as ActionClickHandler).onClick(v)
            2 -> (target as PictureSketchActivity).onBackPressed()
            else -> (target as VideoDetailsActivity).finish()
        }
    }
}
