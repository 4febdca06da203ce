package app.camera

import android.widget.Toast
import com.ralrobex.scanlibrary.camera.NewMtCameraMaginActivity

/**
 * 关闭加载框并弹出提示
 */
class MtCameraErrorToastLambda(
    val activity: NewMtCameraMaginActivity
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The value must be a String. Anything else throws before the loading dialog is dismissed.
        val typedP1: String = p1 as String
        activity.loadingDialog?.dismiss()
        Toast
                .makeText(
                        activity,
                        typedP1,
                        Toast.LENGTH_SHORT
                )
                .show()
    }
}
