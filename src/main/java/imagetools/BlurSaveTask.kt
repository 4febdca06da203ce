package imagetools

import android.widget.Toast
import app.privacy.PrivacyPermissions
import app.web.PrivacyPolicyClickListener
import com.ralrobex.pic_toolslibrary.ToolsPictureBlurActivity

/** With storage granted, the mosaic's save goes on (its picture check and save thread). */
class BlurSaveTask(private val activity: ToolsPictureBlurActivity) : PrivacyPermissions.Companion.PermissionListener {
    override fun onGranted() {
        PrivacyPolicyClickListener(activity, 1).onClick(null)
    }

    override fun onDenied() {
        Toast.makeText(activity, "没有存储权限，无法保存", Toast.LENGTH_SHORT).show()
    }
}
