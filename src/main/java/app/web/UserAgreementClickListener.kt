/*
 * Dispatches a click by kind: 0 forwards to a ClickDelegate, 1 requests privacy permissions with a
 * BlurSaveTask for the blur activity, and any other value opens the user agreement in
 * PolicyToolsSetActivity.
 */
package app.web

import android.content.Intent
import android.util.Log
import android.view.View
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity
import com.cln.setting.PolicyToolsSetActivity
import imagetools.BlurSaveTask
import app.privacy.PrivacyPermissions
import settings.BaseFragment
import settings.WebUrls

class UserAgreementClickListener(self: Any, kind: Int) : View.OnClickListener {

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
                PrivacyPermissions.request(act, BlurSaveTask(act))
            }
            else -> {
                val frag = self as BaseFragment
                val intent = Intent(frag.requireActivity(), PolicyToolsSetActivity::class.java)
                // PolicyToolsSetActivity receives TITLE and CONTENT as extras; CONTENT carries the
                // user agreement URL from WebUrls, and the same URL is also written to the debug
                // log.
                intent.putExtra("TITLE", "用户协议")
                intent.putExtra("CONTENT", WebUrls.userUrl)
                Log.d("aaaaaaaaa", "userUrl>>" + WebUrls.userUrl)
                frag.requireActivity().startActivity(intent)
            }
        }
    }
}
