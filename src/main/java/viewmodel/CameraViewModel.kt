/*
 * Uploads a photo as a Base64 form field to a recognition service endpoint and turns the JSON
 * answer into a bean posted on one of several LiveData fields. Every image request goes through
 * image, which reads the file and appends the stored access token, and then through post, which
 * runs the call via OcrClient. post routes an I/O failure or an answer carrying error_msg to
 * errorLiveData as a titled message. The token field is written only when setApiKeys gets its
 * answer, so requests sent before that carry no token value. Results are posted from the network
 * callback thread, and LiveData hands them to observers on the main thread.
 */
package viewmodel

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.ralrobex.scanlibrary.bean.CardInfoBean
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.bean.IDCardBean
import com.ralrobex.scanlibrary.bean.MtLandscapeResponse
import com.ralrobex.scanlibrary.bean.RedWineBean
import com.ralrobex.scanlibrary.bean.WordInfoBean
import com.ralrobex.scanlibrary.bean.WordPicRemoveDiSe
import ocr.OcrClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Sends photos to the recognition service (ocr.OcrClient) and publishes each kind of answer in
 * its LiveData; a failure publishes a message in errorLiveData.
 */
class CameraViewModel : ViewModel() {
    /**
     * Receives a String message for every failed request, whatever endpoint it used, such as
     * "title 失败：reason" or "title：图片不存在".
     */
    val errorLiveData = MutableLiveData<Any?>()
    val tokenLiveData = MutableLiveData<Any?>()
    val wordLiveData = MutableLiveData<Any?>()
    val idCardLiveData = MutableLiveData<Any?>()
    val bankCardLiveData = MutableLiveData<Any?>()
    val cardInfoLiveData = MutableLiveData<Any>()
    val redWineLiveData = MutableLiveData<Any?>()
    val currencyLiveData = MutableLiveData<Any?>()
    val processedImageLiveData = MutableLiveData<Any?>()
    val scanLiveData = MutableLiveData<Any?>()
    val landscapeLiveData = MutableLiveData<Any?>()

    private val gson = Gson()
    private var token = ""

    /** Asks the service for an access token with these keys. */
    fun setApiKeys(apiKey: String, secretKey: String) {
        // The keys travel in the query string and the form body is empty; 授权 labels any error
        // message.
        post("oauth/2.0/token?grant_type=client_credentials&client_id=$apiKey&client_secret=$secretKey", FormBody.Builder().build(), "授权") {
            // optString yields an empty string when the answer lacks access_token, and that value
            // is stored and published all the same.
            token = it.optString("access_token")
            tokenLiveData.postValue(DiscernTokenBean(token))
        }
    }

    /**
     * Text, QR code and waybill recognition differ only in endpoint; all three parse the whole
     * answer into a WordInfoBean on wordLiveData.
     */
    fun recognizeText(title: String, imagePath: String, type: Int) = words(title, imagePath, "rest/2.0/ocr/v1/general_basic")

    fun recognizeQrCode(title: String, imagePath: String) = words(title, imagePath, "rest/2.0/ocr/v1/qrcode")

    fun recognizeExpress(title: String, imagePath: String) = words(title, imagePath, "rest/2.0/ocr/v1/waybill")

    /**
     * Always asks the idcard endpoint for the front side.
     */
    fun recognizeIdCardSide(title: String, imagePath: String, type: Int) =
        recognizeIdCard(title, imagePath, type, "rest/2.0/ocr/v1/idcard", "front")

    /**
     * Sends the side as an extra id_card_side form field and parses the whole answer into an
     * IDCardBean.
     */
    fun recognizeIdCard(title: String, imagePath: String, type: Int, endpoint: String, side: String) =
        image(title, imagePath, endpoint, "id_card_side" to side) { idCardLiveData.postValue(gson.fromJson(it.toString(), IDCardBean::class.java)) }

    /**
     * Only the result object of the answer is parsed into the CardInfoBean.
     */
    fun recognizeBankCard(title: String, imagePath: String, type: Int, endpoint: String) =
        image(title, imagePath, endpoint) { bankCardLiveData.postValue(gson.fromJson(it.getJSONObject("result").toString(), CardInfoBean::class.java)) }

    fun recognizeRedWine(title: String, imagePath: String) =
        image(title, imagePath, "rest/2.0/image-classify/v1/redwine") { redWineLiveData.postValue(gson.fromJson(it.getJSONObject("result").toString(), RedWineBean::class.java)) }

    /**
     * Builds the display text from three fields of result; optString gives an empty string for
     * each missing one, so an answer with no year yields a last line reading just 年份： followed by
     * nothing.
     */
    fun recognizeCurrency(title: String, imagePath: String) =
        image(title, imagePath, "rest/2.0/image-classify/v1/currency") {
            val result = it.getJSONObject("result")
            val name = result.optString("currencyName")
            val value = result.optString("currencyDenomination")
            val year = result.optString("year")
            // The currency code is passed separately from the display text, and the last two bean
            // fields are left empty.
            currencyLiveData.postValue(CurrencyInfoBean("名称：$name\n面额：$value\n年份：$year\n", 6, name, result.optString("currencyCode"), year, value, "", ""))
        }

    fun scanImage(title: String, imagePath: String) =
        image(title, imagePath, "rest/2.0/image-classify/v2/advanced_general") {
            // The result array becomes an ArrayList of DiscernInfoBean, so an empty array posts an
            // empty list.
            scanLiveData.postValue(ArrayList(gson.fromJson(it.getJSONArray("result").toString(), Array<DiscernInfoBean>::class.java).toList()))
        }

    /** A picture processed by the service (colourize, dehaze …), shown beside the photo. */
    fun processImage(title: String, imagePath: String, type: Int, endpoint: String) =
        image(title, imagePath, endpoint) { currencyLiveData.postValue(CurrencyInfoBean(title, type, "", "", "", "", "", it.getString("image"))) }

    /**
     * Style transfer goes through processImage, so its picture lands in currencyLiveData like the
     * other processed pictures, tagged with the given title and type.
     */
    fun processCanvas(title: String, imagePath: String, type: Int) =
        processImage(title, imagePath, type, "rest/2.0/image-process/v1/style_trans")

    /**
     * Document repair posts to processedImageLiveData instead, wrapping only the image field of
     * the answer.
     */
    fun removeBackground(title: String, imagePath: String) =
        image(title, imagePath, "rest/2.0/image-process/v1/doc_repair") { processedImageLiveData.postValue(WordPicRemoveDiSe(it.getString("image"))) }

    /**
     * Uses its own title 风景去噪 for errors and parses the whole answer into an MtLandscapeResponse.
     */
    fun denoiseLandscape(imagePath: String) =
        image("风景去噪", imagePath, "mt/landscape_denoise") { landscapeLiveData.postValue(gson.fromJson(it.toString(), MtLandscapeResponse::class.java)) }

    private fun words(title: String, imagePath: String, endpoint: String) =
        image(title, imagePath, endpoint) { wordLiveData.postValue(gson.fromJson(it.toString(), WordInfoBean::class.java)) }

    /**
     * A missing path or a directory posts 图片不存在 under the title and sends nothing. Otherwise the
     * whole file goes into the image field, each extra pair is added in the order given, and the
     * request is posted with the token appended.
     */
    private fun image(title: String, imagePath: String, endpoint: String, vararg extra: Pair<String, String>, done: (JSONObject) -> Unit) {
        val file = File(imagePath)
        if (!file.isFile) {
            errorLiveData.postValue("$title：图片不存在")
            return
        }
        // The whole file is read into memory at once, and Base64 makes the field about four thirds
        // of the file's size before form encoding, so a 3 MB photo sends roughly 4 MB.
        val form = FormBody.Builder().add("image", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
        extra.forEach { form.add(it.first, it.second) }
        // The token is read at send time, so a request made after setApiKeys has answered uses the
        // new token.
        post("$endpoint?access_token=$token", form.build(), title, done)
    }

    /**
     * Transport failures and answers carrying error_msg both end in errorLiveData; any other JSON
     * object goes to done on the callback's thread.
     */
    private fun post(path: String, body: FormBody, title: String, done: (JSONObject) -> Unit) {
        OcrClient.instance().recognize(path, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                errorLiveData.postValue("$title 失败：" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // The HTTP status is not consulted: only an error_msg key in the parsed body marks
                // a failed answer.
                val json = JSONObject(response.body!!.string())
                if (json.has("error_msg")) errorLiveData.postValue("$title 失败：" + json.getString("error_msg")) else done(json)
            }
        })
    }
}
