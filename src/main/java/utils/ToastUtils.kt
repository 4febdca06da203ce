/*
 * Shows a short toast through the application instance, so callers need not pass a screen.
 */
package utils

import android.widget.Toast
import com.guiyaqiu.outlinemaster.App

object ToastUtils {
    @JvmStatic
    fun showToast(message: String) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }
}
