/*
 * Shows recognised text. After the loading dialog is dismissed, every recognised line is joined
 * into one text and shown next to the captured image in a result dialog set to its text layout.
 */
package app.camera

import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.WordInfoBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.guiyaqiu.outlinemaster.R
import dialog.ResultDialog

class WordRecognitionCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        val mResult = it as WordInfoBean?
        // 输出图片识别结果
        if (mResult != null) {
            val resultDialog = ResultDialog(activity, R.style.dialog)
            val path = activity.imagePath
            // Hides the container and shows the text frame and title, which switches the dialog to
            // its text view.
            resultDialog.container?.visibility = View.GONE
            resultDialog.frameLayout?.visibility = View.VISIBLE
            resultDialog.tvTitle?.visibility = View.VISIBLE
            val sb = StringBuilder()
            try {
                // Each entry becomes one line, so entries A and B give the text A\nB\n. That text
                // is stored both as resultText and in the content view.
                for (bean in mResult.words_result) {
                    sb.append(bean.words + "\n")
                }
                resultDialog.resultText = sb.toString()
                resultDialog.tvContent?.text = sb.toString()
                Glide.with(resultDialog.mContext!!).asDrawable().load(path).into(resultDialog.imageView!!)
            } catch (e: Exception) {
                // A result that cannot be shown fails like a missing one, with no half-empty dialog.
                Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show()
                return
            }
            resultDialog.show()
        } else {
            Toast.makeText(activity, "获取信息失败", Toast.LENGTH_SHORT).show()
        }
    }
}
