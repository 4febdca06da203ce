/*
 * Builds Glide request options that centre-crop each thumbnail and then crop it to a circle.
 */
package imageoptions

import com.bumptech.glide.request.RequestOptions

object ThumbnailOptions {
    /** A round-cornered, centre-cropped thumbnail. */
    @JvmStatic
    fun create(): RequestOptions = RequestOptions().centerCrop().circleCrop()
}
