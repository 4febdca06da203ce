/*
 * Closes the camera activity when kind is 1; other kinds do nothing, and a target of another type
 * throws ClassCastException.
 */
package listeners

import android.view.View
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/** kind 1: the camera's back button. */
class BackClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as NewMtCameraMaginActivity).finish()
        }
    }
}
