package app.listeners

import android.view.View
import app.privacy.PrivacyPermissions
import com.ralrobex.pic_toolslibrary.PCCompressActivity
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import x.p_2

class StateToggleClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ToolsClickHandler).onClick(v)
            1 -> (target as PCCompressActivity).run {
    // The request result comes back through a new PermissionCallback bound to this activity.
    PrivacyPermissions.Companion.request(this, this.PermissionCallback())
}
            else -> (target as NewMtCameraMaginActivity).run {
        // Flips cameraSelector between p_2.b and p_2.c; startCamera runs after so it sees the new
        // value.
        cameraSelector = if (cameraSelector == p_2.b) {
            p_2.c
        } else {
            p_2.b
        }
        this.startCamera()
    }
        }
    }
}
