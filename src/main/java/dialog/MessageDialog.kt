package dialog

import android.app.Activity

/** The warning banner of the picture tools (the Alerter banner, zj.g_2). */
class MessageDialog private constructor(private val banner: zj.g_2) {
    fun setTitle(title: Int) = apply { banner.e(title) }
    fun setText(text: Int) = apply { banner.c(text) }
    fun setColor(color: Int) = apply { banner.b(color) }
    fun show() {
        banner.g()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MessageDialog(zj.g_2.a(activity))
    }
}
