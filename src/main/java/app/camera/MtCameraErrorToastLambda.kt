/*
 * Receives an error message, closes the loading dialog if there is one, and shows the message as a
 * short toast; a value that is not a String fails the cast.
 */
package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/**
 * 关闭加载框并弹出提示
 */
class MtCameraErrorToastLambda(
    val activity: NewMtCameraMaginActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message: String = value as String
        activity.loadingDialog?.dismiss()
        Toast
                .makeText(
                        activity,
                        message,
                        Toast.LENGTH_SHORT
                )
                .show()
    }
}
