/*
 * For kind 1, deletes the shown photo's file and path, then closes the album when none remain or
 * shows the photo now at the kept index.
 */
package listeners

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.camera.NewAlbumActivity
import java.io.File

/** kind 1: the album's delete button, which deletes the shown photo and shows the next one. */
class DeleteClickListener(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> (target as NewAlbumActivity).run {
                File(photoPaths[currentIndex]).delete()
                // minus drops the first path equal to the shown one and yields a new list.
                photoPaths = photoPaths - photoPaths[currentIndex]
                if (photoPaths.isEmpty()) {
                    Toast.makeText(this, "没有照片了！", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // Keeps the index in range. Of three photos, deleting index 2 leaves two and
                    // moves to index 1; deleting index 0 stays at 0, now the former second photo.
                    currentIndex = currentIndex.coerceAtMost(photoPaths.size - 1)
                    Glide.with(this).load(photoPaths[currentIndex]).into(photoView!!)
                }
            }
        }
    }
}
