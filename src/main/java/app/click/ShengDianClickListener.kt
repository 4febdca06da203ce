/*
 * Dispatches a click by kind: 0 finishes the ShengDian activity, 1 forwards the click to a
 * ClickDelegate, and any other value calls onVideoAction(false, "video_play_all") on the video
 * details activity.
 */
package app.click

import android.view.View
import com.base.toolslibrary.activity.dianfei.ShengDianActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import app.web.ClickDelegate

/**
 * Each kind expects a matching self type, and the casts throw on a mismatch.
 */
class ShengDianClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                val act = self as ShengDianActivity
                act.finish()
            }
            1 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            else -> {
                val act = self as VideoDetailsActivity
                act.onVideoAction(false, "video_play_all")
            }
        }
    }
}
