/*
 * Unlike CameraX's ImageProxy, this interface has no getFormat or getPlanes.
 */
package androidx.camera.core;

import android.media.Image;

/** CameraX stand-in: one analysed frame. */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Image getImage();

    @Override
    void close();
}
