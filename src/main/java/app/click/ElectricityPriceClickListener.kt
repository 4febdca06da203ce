/*
 * Dispatches one view click by kind: 0 finishes the electricity-price activity, 1 hands the click
 * to a ClickDelegate, and every other value calls onVideoAction(false, "video_recover") on the
 * video details activity.
 */
package app.click

import android.view.View
import com.base.toolslibrary.activity.dianfei.ElectricityPriceActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import app.web.ClickDelegate

/**
 * self must be the type that kind selects, or the cast throws ClassCastException on click.
 */
class ElectricityPriceClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                val act = self as ElectricityPriceActivity
                act.finish()
            }
            1 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            else -> {
                val act = self as VideoDetailsActivity
                act.onVideoAction(false, "video_recover")
            }
        }
    }
}
