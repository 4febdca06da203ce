/*
 * Handles the storage permission result for the watermark screen. On grant it checks that a
 * picture was chosen, then saves the marked picture and shows its path. On denial it says saving
 * is impossible.
 */
package imagetools

import android.widget.Toast
import app.privacy.PrivacyPermissions
import com.ralrobex.pic_toolslibrary.ToolsWaterMarkActivity

/** With storage granted, saves the marked picture; without a picture or permission, says so. */
class WaterMarkTask(private val activity: ToolsWaterMarkActivity) : PrivacyPermissions.Companion.PermissionListener {
    override fun onGranted() {
        if (activity.source == null) {
            Toast.makeText(activity, "请先选择图片", Toast.LENGTH_SHORT).show()
            return
        }
        val file = activity.saveMarked()
        Toast.makeText(activity, "已保存到 " + file.absolutePath, Toast.LENGTH_SHORT).show()
    }

    override fun onDenied() {
        Toast.makeText(activity, "没有存储权限，无法保存", Toast.LENGTH_SHORT).show()
    }
}
