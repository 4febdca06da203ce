/*
 * Shows an image returned by a processing service. The result holds the picture as Base64 text,
 * which is decoded to a bitmap and loaded by Glide into a result dialog's image view.
 */
package app.camera

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.guiyaqiu.outlinemaster.R
import dialog.ResultDialog

class ProcessedImageCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        // A null result or an empty result string skips the dialog and shows a failure toast.
        val mResult = it as WordPicRemoveDiSe?
        if (mResult != null && !TextUtils.isEmpty(mResult.result)) {
            val resultDialog = ResultDialog(activity, R.style.dialog)
            val base64 = mResult.result
            // Malformed Base64 throws and is only printed, so the dialog still opens, but without
            // the decoded image.
            try {
                val decode = Base64.decode(base64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                val requestBuilder = Glide.with(resultDialog.context)
                        .load(bitmap)
                requestBuilder.into(resultDialog.imageView!!)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            resultDialog.show()
        } else {
            Toast.makeText(activity, "转化失败", Toast.LENGTH_SHORT).show()
        }
    }
}
