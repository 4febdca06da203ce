/*
 * Builds a labelled text of name, sex, ethnicity, address, birth date and ID number from an ID
 * card recognition result. It shows the text in the activity's shared info display after
 * dismissing the loading dialog.
 */
package app.camera

import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.IDCardBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class IdCardResultCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        val idCardBean = it as IDCardBean?
        // 输出图片识别结果
        if (idCardBean != null) {
            val sb = StringBuilder()
            val resultsBean = idCardBean.words_result
            val des: String
            // Without words_result, only a failure line is shown; otherwise the ID number line is
            // added last, after the five personal fields.
            if (resultsBean == null) {
                des = "名称：身份识别失败，请确认证件是否正常\n"
            } else {
                sb.append("姓名：" + resultsBean.姓名.words + "\n")
                sb.append("性别：" + resultsBean.性别.words + "\n")
                sb.append("名族：" + resultsBean.民族.words + "\n")
                sb.append("住址：：" + resultsBean.住址.words + "\n")
                sb.append("出生：：" + resultsBean.出生.words + "\n")
                des = "公民身份证号：" + resultsBean.公民身份号码.words + "\n"
            }
            sb.append(des)
            val currencyInfoBean = CurrencyInfoBean(sb.toString(), 0, "", "", "", "", "", "")
            NewCameraMagnifygActivity.showCurrencyInfo(activity, currencyInfoBean)
        }
    }
}
