package app.listeners

import android.view.View
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import x.p_2

class MagnifyToggleClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ClickableFragment).onClick(v)
            else -> (target as NewCameraMagnifygActivity).run {
        // Flips cameraSelector between p_2.b and p_2.c, then calls startCamera so it uses the new
        // value.
        cameraSelector = if (cameraSelector == p_2.b) {
            p_2.c
        } else {
            p_2.b
        }
        startCamera()
    }
        }
    }
}
