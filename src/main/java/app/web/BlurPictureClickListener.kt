package app.web

import android.view.View
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity
import settings.BaseFragment

class BlurPictureClickListener(self: Any, kind: Int) : View.OnClickListener {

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
                // Uses onBackPressed rather than finish, so the activity's own back handling runs.
                val act = self as ToolsPictureBlurActivity
                act.onBackPressed()
            }
            else -> {
                val frag = self as BaseFragment
                // Finishes the activity the fragment is shown in, not the fragment itself.
                frag.requireActivity().finish()
            }
        }
    }
}
