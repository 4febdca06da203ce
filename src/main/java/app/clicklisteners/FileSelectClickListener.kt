/*
 * Dispatches a click by kind: 0 sends a back press to an LedActivity, 1 forwards to a
 * ViewClickHandler, and any other value confirms the file selection of a FileSelectFragment.
 */
package app.clicklisteners

import android.view.View
import android.widget.Toast
import com.base.toolslibrary.activity.LedActivity
import filelist.FileSelectFragment
import listener.ViewClickHandler

class FileSelectClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as LedActivity).onBackPressed()
            }
            1 -> {
                target as ViewClickHandler
                target.onClick(v)
            }
            else -> {
                target as FileSelectFragment
                // Confirming needs at least one selected file. A null or empty list shows a short
                // toast instead and leaves the fragment unchanged.
                if (target.selectedFiles != null && target.selectedFiles!!.size > 0) {
                    target.confirmSelection(true)
                } else {
                    Toast.makeText(target.requireActivity(), "请至少选中一个文件", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
