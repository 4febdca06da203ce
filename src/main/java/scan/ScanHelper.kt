package scan

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while the scanning activity is shown. */
class ScanHelper(activity: Activity) {
    init {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
