/*
 * Dismisses the loading dialog and stores the received token on the activity; a null result
 * replaces any earlier token.
 */
package app.camera

import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity

class DiscernTokenCallback(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog?.dismiss()
        }
        activity.discernToken = it as DiscernTokenBean?
    }
}
