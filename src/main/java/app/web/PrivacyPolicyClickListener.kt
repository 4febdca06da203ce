/*
 * Dispatches a click by kind: 0 forwards to a ClickDelegate, 1 saves the blurred picture, and any
 * other value opens the privacy policy page. The blur path refuses to save until a source has been
 * chosen, and otherwise runs BlurSaveRunnable on a new thread. The policy path starts
 * PolicyToolsSetActivity from the fragment's activity, with a title and the policy URL as extras.
 */
package app.web

import android.content.Intent
import android.util.Log
import android.view.View
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity
import com.cln.setting.PolicyToolsSetActivity
import com.guiyaqiu.outlinemaster.R
import dialog.MessageDialog
import imagetools.BlurSaveRunnable
import app.privacy.WaterMarkSaveHelper
import settings.BaseFragment
import settings.WebUrls

class PrivacyPolicyClickListener(self: Any, kind: Int) : View.OnClickListener {

    val kind = kind
    val self = self

    override fun onClick(v: View?) {
        // kind selects which owner's click this instance handles
        when(kind) {
            0 -> {
                val delegate = self as ClickDelegate
                delegate.onClick(v)
            }
            1 -> {
                val act = self as ToolsPictureBlurActivity
                // A missing blur source shows an error-coloured dialog asking for an image, and
                // the save is skipped.
                if (act.blurSource == null) {
                    val dialog = MessageDialog.create(act)
                    dialog.setTitle(R.string.温馨提示)
                    dialog.setText(R.string.请先选择图片)
                    dialog.setColor(act.resources.getColor(R.color.error))
                    dialog.show()
                } else {
                    WaterMarkSaveHelper.start(act)
                    val runnable = BlurSaveRunnable(act)
                    val thread = Thread(runnable)
                    thread.start()
                }
            }
            else -> {
                // requireActivity throws if the fragment is not attached when the click arrives.
                val frag = self as BaseFragment
                val intent = Intent(frag.requireActivity(), PolicyToolsSetActivity::class.java)
                intent.putExtra("TITLE", "隐私政策")
                intent.putExtra("CONTENT", WebUrls.policyUrl)
                Log.d("aaaaaaaaa", "policyUrl>>" + WebUrls.policyUrl)
                frag.requireActivity().startActivity(intent)
            }
        }
    }
}
