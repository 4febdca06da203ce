/*
 * Sends the chosen passport image for OCR when the button is tapped. The image is compressed, read
 * as bytes, Base64-encoded and then URL-encoded into a form body. The request is posted with the
 * token that TokenReceivedLambda stored, and OcrResultCallback is given the activity's
 * ocrViewModel.
 */
package app.camera

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.ralrobex.scanlibrary.camera.CardScanActivity
import java.net.URLEncoder
import ocr.OcrClient
import ocr.OcrResultCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import util.Base64Utils
import util.ImageUtils

class PassportOcrClickListener(private val activity: CardScanActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty or null path stops here with a prompt, so nothing is compressed or sent.
        if (TextUtils.isEmpty(activity.imagePath)) {
            Toast.makeText(activity, "请先上传图片", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(activity, "正在识别请稍后", Toast.LENGTH_SHORT).show()
            // 图片路径
            val imgPath = activity.imagePath
            // 证件类型
            val passport_type = if (activity.passportType == 0) "hk_mc_passport_front" else "tw_passport_front"
            val compressPath = ImageUtils.compressQuality(activity, imgPath)
            // 根据文件路径获取 byte[]
            val imgData: ByteArray = ImageUtils.readFileByBytes(compressPath)
            val imgStr: String = Base64Utils.encode(imgData)
            // URL-encoding is needed because Base64 output can contain '+', '/' and '=', which
            // would be misread in an x-www-form-urlencoded body.
            val imgParam = URLEncoder.encode(imgStr, "UTF-8")
            val param = "image=$imgParam&exitentrypermit_type=$passport_type"
            val requestBody = RequestBody.create("application/x-www-form-urlencoded".toMediaTypeOrNull(), param)
            // With no view model, no request is made, even though the "recognising" toast has
            // already been shown.
            if (activity.ocrViewModel != null) {
                //把param给上去,body参数就已经把图片上传上去了
                OcrClient.instance().recognize(
                    "rest/2.0/ocr/v1/HK_Macau_exitentrypermit" + "?access_token=" + activity.tokenBean?.getAccess_token(),
                    requestBody,
                    OcrResultCallback(activity.ocrViewModel!!)
                )
            }
        }
    }
}
