/*
 * Handles a general image recognition result. It dismisses the loading dialog, then either shows
 * the result in the shared info display or opens an image result dialog that pairs the captured
 * image path with the result's image. A null result gives a failure toast instead.
 */
package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.guiyaqiu.outlinemaster.R
import dialog.ImageResultDialog

class CurrencyResultCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        val currencyInfoBean = it as CurrencyInfoBean?
        // 输出图片识别结果
        if (currencyInfoBean != null) {
            // Only resultType 6 uses the text display; every other value opens the dialog.
            if (activity.resultType == 6) {
                NewCameraMagnifygActivity.showCurrencyInfo(activity, currencyInfoBean)
            } else {
                val imageResultDialog = ImageResultDialog(activity, R.style.dialog)
                imageResultDialog.setData(activity.imagePath, currencyInfoBean.image)
                imageResultDialog.show()
            }
        } else {
            Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show()
        }
    }
}
