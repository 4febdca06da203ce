/*
 * Receives the permit-recognition response from OkHttp and posts either an error text or the
 * parsed card to the view model's LiveData.
 */
package ocr

import com.google.gson.Gson
import com.ralrobex.scanlibrary.bean.CardInfoBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import viewmodel.CameraViewModel
import java.io.IOException

/** Hands a permit-recognition answer to the view model: the card, or the service's error. */
class OcrResultCallback(private val viewModel: CameraViewModel) : Callback {
    /**
     * OkHttp calls back off the main thread, so results go out with postValue rather than
     * setValue.
     */
    override fun onFailure(call: Call, e: IOException) {
        viewModel.errorLiveData.postValue("识别失败：" + e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val json = JSONObject(response.body!!.string())
        // Any answer carrying an error_msg key counts as an error, whatever else it holds.
        if (json.has("error_msg")) {
            viewModel.errorLiveData.postValue("识别失败：" + json.getString("error_msg"))
        } else {
            viewModel.cardInfoLiveData.postValue(Gson().fromJson(json.toString(), CardInfoBean::class.java))
        }
    }
}
