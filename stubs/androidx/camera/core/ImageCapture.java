package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * CameraX stand-in: the capture use case. takePicture writes a small plain-frame JPEG (lighter
 * with the flash on) to the given file and reports it on the executor.
 */
public final class ImageCapture extends UseCase {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults output);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final File file;

        OutputFileResults(File file) {
            this.file = file;
        }

        public File getSavedFile() {
            return file;
        }
    }

    private int flashMode;

    private ImageCapture(int flashMode) {
        this.flashMode = flashMode;
    }

    public int getFlashMode() {
        return flashMode;
    }

    public void setFlashMode(int flashMode) {
        this.flashMode = flashMode;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        // Writes a fixed 64x48 single-colour frame instead of a camera image; flash on only
        // lightens it, and auto acts as off.
        Bitmap frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        frame.eraseColor(flashMode == FLASH_MODE_ON ? Color.LTGRAY : Color.DKGRAY);
        // The file is written on the calling thread before the callback is queued, where CameraX
        // captures and saves asynchronously.
        try (FileOutputStream out = new FileOutputStream(options.file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(options.file)));
        } catch (IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(e.getMessage(), e)));
        }
    }

    public static final class Builder {
        private int flashMode = FLASH_MODE_OFF;

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            // Capture mode is ignored.
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(flashMode);
        }
    }
}
