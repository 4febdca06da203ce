/*
 * Callback for a failed operation on the camera screen: it closes the progress dialog if one is
 * open, then shows the received value as a short toast.
 */
package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ErrorToastLambda(private val activity: NewCameraMagnifygActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val errorMsg = it as String?
        if (activity.progressDialog != null) {
            activity.progressDialog!!.dismiss()
        }
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
    }
}
