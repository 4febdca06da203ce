/*
 * Formats a wine recognition result as labelled text and shows it in the activity's shared info
 * display after dismissing the loading dialog; a null result shows nothing.
 */
package app.camera

import android.text.TextUtils
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.RedWineBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class RedWineResultCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        val mResult = it as RedWineBean?
        // 输出图片识别结果
        if (mResult != null) {
            val sb = StringBuilder()
            val des: String
            // An empty Chinese name is shown as unknown rather than left blank.
            sb.append(if (TextUtils.isEmpty(mResult.wineNameCn)) "名称：未知\n" else "名称：" + mResult.wineNameCn + "\n")
            // Only hasdetail 1 adds type, sub-region, colour, winery, region and the description.
            // Any other value, for example 0, gives just the name line and a no-information line.
            if (mResult.hasdetail == 1) {
                sb.append("酒类型：" + mResult.classifyByColor + "\n")
                sb.append("子产区中文名：" + mResult.subRegionCn + "\n")
                sb.append("色泽：" + mResult.color + "\n")
                sb.append("酒庄中文名：" + mResult.wineryCn + "\n")
                sb.append("产区中文名：" + mResult.regionCn + "\n")
                des = "简介：" + mResult.description + "\n"
            } else {
                des = "简介：暂无相关信息\n"
            }
            sb.append(des)
            val currencyInfoBean = CurrencyInfoBean(sb.toString(), 0, "", "", "", "", "", "")
            NewCameraMagnifygActivity.showCurrencyInfo(activity, currencyInfoBean)
        }
    }
}
