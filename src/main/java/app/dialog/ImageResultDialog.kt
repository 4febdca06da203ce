package app.dialog

import android.content.Context

/** The camera screen's result dialog: the photo beside its denoised picture. */
class ImageResultDialog(context: Context, theme: Int) : dialog.ImageResultDialog(context, theme) {
    fun setImages(imagePath: String, resultData: String) = setData(imagePath, resultData)
}
