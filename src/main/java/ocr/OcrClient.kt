package ocr

import com.guiyaqiu.outlinemaster.App
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Client of the recognition web service. Its address is the setting "base_url" of the
 * "recognition" preferences (tests point it at the local stand-in), else the public service.
 */
class OcrClient private constructor() {
    private val client = OkHttpClient()

    fun baseUrl(): String = App.instance.getSharedPreferences("recognition", 0).getString("base_url", DEFAULT_BASE_URL)!!

    /** Posts the form body to the service path (which may carry a query) and reports to callback. */
    fun recognize(urlPath: String, body: RequestBody, callback: Callback) {
        client.newCall(Request.Builder().url(baseUrl() + urlPath).post(body).build()).enqueue(callback)
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://aip.baidubce.com/"
        private val instance = OcrClient()

        @JvmStatic
        fun instance(): OcrClient = instance
    }
}
