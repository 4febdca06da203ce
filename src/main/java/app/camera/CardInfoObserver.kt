/*
 * Turns a recognised card result into the text shown in the scan screen's info view, or shows a
 * red error when no card number was read. As a LiveData Observer, it runs for each value change it
 * receives.
 */
package app.camera

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.ralrobex.scanlibrary.bean.CardInfoBean
import com.ralrobex.scanlibrary.camera.CardScanActivity

class CardInfoObserver(private val activity: CardScanActivity) : Observer<Any> {
    override fun onChanged(cardInfoBean: Any) {
        // Any value that is not a CardInfoBean makes this cast throw ClassCastException.
        val cardInfoBean=cardInfoBean as CardInfoBean
        if (TextUtils.isEmpty(cardInfoBean.getCardNum().getWords())) {
            activity.binding!!.infoText.setText("该通行证信息异常，请上传正确的通行证信息")
            // -0x10000 is the ARGB int 0xFFFF0000, which is opaque red.
            activity.binding!!.infoText.setTextColor(-0x10000)
        } else {
            var cardInfoBuilder = StringBuilder()
            cardInfoBuilder.append("识别信息：").append("\n")
            cardInfoBuilder.append("证件号码：" + cardInfoBean.getCardNum().getWords()).append("\n")
            cardInfoBuilder.append("姓名：" + cardInfoBean.getNameChn().getWords()+ "\n")
            cardInfoBuilder.append("姓名（英文）：" + cardInfoBean.getNameEng().getWords() + "\n")
            cardInfoBuilder.append("性别：" + cardInfoBean.getSex().getWords() + "\n")
            // A blank birthday or validity date still gets its empty label line, so this branch
            // always produces the same seven lines.
            if (!TextUtils.isEmpty(cardInfoBean.getBirthday().getWords())) {
                cardInfoBuilder.append("出生日期：" + cardInfoBean.getBirthday().getWords()).append("\n")
            } else {
                cardInfoBuilder.append("出生日期：").append("\n")
            }
            if (!TextUtils.isEmpty(cardInfoBean.getValidDate().getWords())) {
                cardInfoBuilder.append("有效期限：" + cardInfoBean.getValidDate().getWords()).append("\n")
            } else {
                cardInfoBuilder.append("有效期限：").append("\n")
            }
            activity.binding!!.infoText.setText(cardInfoBuilder.toString())
        }
    }
}
