/*
 * Wraps an Alerter banner with chainable setters for title, text and colour, then shows it.
 */
package dialog

import android.app.Activity

/** The warning banner of the picture tools (the Alerter banner). */
class MessageDialog private constructor(private val banner: alerter.Alerter) {
    /**
     * Each setter returns this dialog through apply, so calls chain before show.
     */
    fun setTitle(title: Int) = apply { banner.setTitle(title) }
    fun setText(text: Int) = apply { banner.setText(text) }
    fun setColor(color: Int) = apply { banner.setBackgroundColorInt(color) }
    fun show() {
        banner.show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = MessageDialog(alerter.Alerter.create(activity))
    }
}
