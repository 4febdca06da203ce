/*
 * Kind 0 forwards the click to a ClickableFragment; any other kind has the
 * NewCameraMagnifygActivity start NewAlbumActivity through an explicit Intent, with the activity
 * itself as context.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class OpenAlbumClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ClickableFragment).onClick(v)
            else -> (target as NewCameraMagnifygActivity).run {
                startActivity(Intent(this, NewAlbumActivity::class.java))
            }
        }
    }
}
