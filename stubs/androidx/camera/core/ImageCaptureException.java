package androidx.camera.core;

/** CameraX stand-in: a failed capture. */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
