/*
 * Dispatches a click by kind: 0 starts Led1Activity or Led2Activity with the text and colours of
 * an LedActivity, 1 forwards to a ViewClickHandler, 2 sends a back press to a
 * PictureLowPolyActivity, and any other value finishes an ImgDetailsActivity.
 */
package app.clicklisteners

import android.content.Intent
import android.view.View
import com.base.toolslibrary.activity.Led1Activity
import com.base.toolslibrary.activity.Led2Activity
import com.base.toolslibrary.activity.LedActivity
import com.ralrobex.pic_toolslibrary.PictureLowPolyActivity
import com.ralrobex.scanlibrary.img.ImgDetailsActivity
import listener.ViewClickHandler
import utils.ToastUtils

class TextOutputClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as LedActivity
                // Empty text shows a toast and starts nothing. Text made only of spaces still
                // passes, because only isEmpty is checked.
                if (target.contentEdit.text.toString()
                                .isEmpty()
                ) {
                    ToastUtils.showToast("请输入文本内容")
                } else {
                    val intent: Intent
                    // A visible speed layout picks Led1Activity and adds the speed progress under
                    // sd; otherwise Led2Activity starts without sd. Both get nr, bjys and wzys,
                    // then dx carries the size progress, so a size of 40 with a speed of 5 sends
                    // dx=40 and sd=5.
                    if (target.speedLayout.visibility == View.VISIBLE) {
                        intent = Intent(target, Led1Activity::class.java)
                        intent.putExtra("nr", target.contentEdit.text.toString())
                        intent.putExtra("bjys", target.backgroundColor)
                        intent.putExtra("wzys", target.textColor)
                        intent.putExtra("sd", target.speedSeekBar.progress)
                    } else {
                        intent = Intent(target, Led2Activity::class.java)
                        intent.putExtra("nr", target.contentEdit.text.toString())
                        intent.putExtra("bjys", target.backgroundColor)
                        intent.putExtra("wzys", target.textColor)
                    }
                    intent.putExtra("dx", target.sizeSeekBar.progress)
                    target.startActivity(intent)
                }
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(v)
            }
            2 -> {
                (target as PictureLowPolyActivity).onBackPressed()
            }
            else -> {
                (target as ImgDetailsActivity).finish()
            }
        }
    }
}
