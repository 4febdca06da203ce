/*
 * Dispatches a click by kind: 0 URL-encodes the input of a Utf8Activity into its result view, 1
 * forwards to a ViewClickHandler, 2 sends a back press to a PicturePixelActivity, and any other
 * value finishes an SDSourcesActivity.
 */
package app.clicklisteners

import android.text.TextUtils
import android.view.View
import com.base.toolslibrary.activity.Utf8Activity
import com.ralrobex.pic_toolslibrary.PicturePixelActivity
import com.ralrobex.scanlibrary.img.SDSourcesActivity
import com.guiyaqiu.outlinemaster.R
import listener.ViewClickHandler
import java.net.URLEncoder

class UrlEncodeClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (kind) {
            0 -> {
                target as Utf8Activity
                // Empty input sets an error on the input layout and leaves the result as it was.
                if (TextUtils.isEmpty(target.inputEdit.text.toString())) {
                    target.inputLayout.error = target.getString(R.string.请输入文本内容)
                    target.inputLayout.isErrorEnabled = true
                } else {
                    // The transition begins before the visibility change so that the reveal is
                    // animated. Encoding is UTF-8 form encoding, so a b&c becomes a+b%26c. If it
                    // throws, the result text keeps its earlier value.
                    androidx.transition.TransitionManager.beginDelayedTransition(target.rootLayout, androidx.transition.AutoTransition())
                    target.resultLayout.visibility = View.VISIBLE

                    try { //编码
                        target.resultText.text = URLEncoder.encode(
                            target.inputEdit.text.toString(), "utf-8"
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(it)
            }
            2 -> {
                (target as PicturePixelActivity).onBackPressed()
            }
            else -> {
                (target as SDSourcesActivity).finish()
            }
        }
    }
}
