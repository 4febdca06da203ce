/*
 * Kind 0 forwards to a ToolsClickHandler, and kind 1 opens PolicyToolsActivity with the
 * private_url string as TITLE and an empty CONTENT extra. Any other kind switches a
 * SpyglassToolsActivity between the back and front cameras.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.ralrobex.pic_toolslibrary.PicToolsSettingActivity
import com.ralrobex.pic_toolslibrary.PolicyToolsActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity
import com.guiyaqiu.outlinemaster.R
import androidx.camera.core.CameraSelector

class PrivacyLinkClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            1 -> (target as PicToolsSettingActivity).run {
        val i = Intent(this, PolicyToolsActivity::class.java)
        i.putExtra("TITLE", getString(R.string.private_url))
        i.putExtra("CONTENT", "")
        startActivity(i)
    }
            else -> (target as SpyglassToolsActivity).run {
        // Any kind besides 0 and 1 flips cameraSelector between the back and front cameras, then calls
        // startCamera with it.
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            // Any selector other than DEFAULT_BACK_CAMERA lands here, so after one click the
            // selector is always one of the two defaults, and repeated clicks alternate.
            CameraSelector.DEFAULT_BACK_CAMERA
        }
        this.startCamera()
    }
        }
    }
}
