/*
 * Gates storage permission behind a one-time prompt. The first call shows an alert banner and a
 * PermissionDialog; later calls only check WRITE_EXTERNAL_STORAGE and report granted or denied.
 * The flag stored under is_bt_premiss is set once the user answers the dialog either way. Agreeing
 * also requests read and write storage through XXPermissions, whose outcome goes to
 * PermissionResultListener.
 */
package app.privacy

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.guiyaqiu.outlinemaster.R

class PrivacyPermissions {
    companion object {

        /** The same entry point for callers that go through an instance. */
        val instance get() = this

        /** Asks for storage through the first-run prompt, then reports to listener. */
        fun request(context: Context, listener: PermissionListener) = checkPrivacyPermission(context, listener)

        /**
         * Despite the name, true means the first-run prompt has already been answered; the default
         * is false.
         */
        var isFirst: Boolean by PreferenceProperty("is_bt_premiss", false)

        fun checkPrivacyPermission(context: Context, premissListener: PermissionListener) {
            // The store is named after the package and must be assigned before isFirst is read
            // below.
            var sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            PreferenceProperty.preference = sp

                if (isFirst) {
                    if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        premissListener.onGranted()
                    } else {
                        premissListener.onDenied()
                    }
                    return
                }
                // context must be an Activity here, or the cast throws.
                alerter.Alerter.Companion.create(alerter.Alerter.COMPANION, context as Activity, 0, 2).also {
                    it.setTitle("隐私权限提示")
                    it.setText("为了更好的体验，我们需要获取您相机权限，请允许我们访问您的相机权限")
                    it.setBackgroundColorInt(Color.RED)
                    it.show()
                }


                PermissionDialog(context, R.style.dialog).also {
                    it.show()
                    it.listener = PermissionDialogCallback(context,premissListener)
                }

        }

        class PermissionDialogCallback(private val context: Context,private val listener: PermissionListener) : PermissionDialog.PermissionDialogListener {
            override fun onCancel() {
                // Cancelling also sets the flag, so later calls skip the dialog and only check the
                // permission.
                isFirst = true
                listener.onDenied()
            }

            override fun onAgree() {
                xxpermissions.XXPermissions(context).also {
                    it.permission("android.permission.READ_EXTERNAL_STORAGE")
                    it.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    it.request(PermissionResultListener(listener))
                }
                // The flag is set right after the request starts, without waiting for its result.
                isFirst = true
            }

        }

        interface PermissionListener {
            fun onGranted() // 申请权限成功的时候调用
            fun onDenied()  // 申请权限失败的时候调用
        }
    }
}
