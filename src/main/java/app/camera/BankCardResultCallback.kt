/*
 * Turns a bank card recognition result into a labelled text block with bank name, card number,
 * validity date and holder name. It first dismisses the activity's loading dialog, then shows the
 * text through the activity's shared info display.
 */
package app.camera

import android.text.TextUtils
import com.ralrobex.scanlibrary.bean.CardInfoBean
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class BankCardResultCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        // Expects a non-null CardInfoBean; any other value makes the cast throw.
        val uriResult = it as CardInfoBean
        val sb = StringBuilder()
        sb.append("银行名称：" + uriResult.bank_name + "\n")
        sb.append("银行卡号：" + uriResult.bank_card_number + "\n")
        sb.append("有效期：" + uriResult.valid_date + "\n")
        val name = if (TextUtils.isEmpty(uriResult.holder_name)) "持卡人姓名： 未知\n" else "持卡人姓名：" + uriResult.holder_name + "\n"
        sb.append(name)
        val currencyInfoBean = CurrencyInfoBean(sb.toString(), 0, "", "", "", "", "", "")
        NewCameraMagnifygActivity.showCurrencyInfo(activity, currencyInfoBean)
    }
}
