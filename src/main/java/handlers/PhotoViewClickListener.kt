/*
 * Opens NewAlbumActivity from the magnifier activity when kind is 2; other kinds ignore the click,
 * and a target of another type makes the cast throw.
 */
package handlers

import android.content.Intent
import android.view.View
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import com.ralrobex.scanlibrary.camera.SpyglassToolsActivity

/** kind 2: the magnifier's album button, which opens the photo album. */
class PhotoViewClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> (target as SpyglassToolsActivity).run { startActivity(Intent(this, NewAlbumActivity::class.java)) }
        }
    }
}
