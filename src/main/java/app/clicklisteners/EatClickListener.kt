/*
 * Dispatches a click by kind: 0 finishes an EatActivity, 1 forwards to a ViewClickHandler, and any
 * other value starts an ImageHideThread for a PictureHideActivity.
 */
package app.clicklisteners

import android.view.View
import com.base.toolslibrary.activity.EatActivity
import com.ralrobex.pic_toolslibrary.PictureHideActivity
import app.privacy.WaterMarkSaveHelper
import listener.ViewClickHandler
import task.ImageHideThread

class EatClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as EatActivity).finish()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(v)
            }
            else -> {
                target as PictureHideActivity
                // Nothing happens unless both images are picked. Both flags are cleared before the
                // thread starts, so further clicks do nothing until two images are picked again.
                if (target.firstImagePicked) {
                    if (target.secondImagePicked) {
                        target.secondImagePicked = false
                        target.firstImagePicked = false
                        WaterMarkSaveHelper.start(target)
                        ImageHideThread(target).start()
                    }
                }
            }
        }
    }
}
