/*
 * Kind 0 forwards the click to a ClickableFragment; any other kind finishes the
 * BodyScanDetailsActivity held as target.
 */
package app.listeners

import android.view.View
import com.ralrobex.scanlibrary.camera.BodyScanDetailsActivity

class FinishScanDetailsClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ClickableFragment).onClick(v)
            else -> (target as BodyScanDetailsActivity).finish()
        }
    }
}
