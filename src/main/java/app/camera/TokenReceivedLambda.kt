/*
 * Closes the card scan screen's loading dialog and stores the delivered token.
 * PassportOcrClickListener later reads this token for its request URL.
 */
package app.camera

import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.CardScanActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TokenReceivedLambda(private  val activity: CardScanActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val  bean=it as DiscernTokenBean?
        if(activity.loadingDialog!=null){
            activity.loadingDialog!!.dismiss()
        }
        activity.tokenBean=bean;//获取token
    }
}
