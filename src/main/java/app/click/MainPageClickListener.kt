/*
 * Dispatches a click by kind to one of four owners: it finishes the appliances screen, forwards to
 * a ClickDelegate, saves a sketch picture, or deletes from the video details screen. The sketch
 * path first checks that an image has been chosen, then runs the save on a new thread. Kind values
 * outside 0 to 3 do nothing.
 */
package app.click

import android.view.View
import background.PictureSaveRunnable
import com.base.toolslibrary.activity.dianfei.ElectricalAppliancesActivity
import com.ralrobex.pic_toolslibrary.PictureSketchActivity
import com.ralrobex.scanlibrary.img.VideoDetailsActivity
import com.guiyaqiu.outlinemaster.R
import dialog.MessageDialog
import app.privacy.WaterMarkSaveHelper
import app.web.ClickDelegate

class MainPageClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                val act = self as ElectricalAppliancesActivity
                act.finish()
            }
            1 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            2 -> {
                val act = self as PictureSketchActivity
                // With no source image, a warning dialog in the error colour asks the user to pick
                // one, and nothing is saved.
                if (act.sketchSource == null) {
                    val dialog = MessageDialog.create(act)
                    dialog.setTitle(R.string.温馨提示)
                    dialog.setText(R.string.请先选择图片)
                    dialog.setColor(act.resources.getColor(R.color.error))
                    dialog.show()
                } else {
                    // WaterMarkSaveHelper.start runs on the click thread before the background
                    // save thread is started.
                    WaterMarkSaveHelper.start(act)
                    val runnable = PictureSaveRunnable(act, 1)
                    val thread = Thread(runnable)
                    thread.start()
                }
            }
            3 -> {
                val act = self as VideoDetailsActivity
                act.onVideoAction(true, "video_del")
            }
        }
    }
}
