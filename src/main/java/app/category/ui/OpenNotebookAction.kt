/*
 * A click callback that starts NotebookActivity using the host fragment's context, with no extras
 * added.
 */
package app.category.ui

import android.content.Intent
import com.example.tallynotes.ui.NotebookActivity

internal class OpenNotebookAction(
    private val host: PictureToolsFragment,
) : () -> Unit {

    override fun invoke() {
        host.startActivity(Intent(host.requireContext(), NotebookActivity::class.java))
    }
}
