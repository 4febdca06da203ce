/*
 * Handles a landscape response. It closes the loading dialog, then either shows a failure toast
 * when the media list is null or opens ImageResultDialog, which shows the last captured image next
 * to the returned media.
 */
package app.camera

import android.util.Log
import android.widget.Toast
import app.dialog.ImageResultDialog
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity
import com.guiyaqiu.outlinemaster.R

/**
 * 收到风景去噪结果后, 弹出结果对话框
 */
class LandscapeResponseLambda(
    val activity: NewMtCameraMaginActivity
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any value that is not an MtLandscapeResponse, including null, fails this cast.
        val marginResp: MtLandscapeResponse = value as MtLandscapeResponse
        Log.d("HttpManager", "风景去噪》》$marginResp")
        activity.loadingDialog?.dismiss()
        if (marginResp.media_info_list == null) {
            Toast
                .makeText(
                    activity,
                    "获取信息失败",
                    Toast.LENGTH_SHORT
                )
                .show()
        } else {
            val dialog = ImageResultDialog(
                activity,
                R.style.dialog
            )
            // Only the first media entry is shown.
            dialog.setImages(
                activity.lastImagePath,
                marginResp.media_info_list.get(0).media_data
            )
            dialog.show()
        }
    }
}
