package androidx.camera.core;

/** CameraX stand-in: what the bound camera is. */
public final class CameraInfo {
    final CameraSelector selector;

    CameraInfo(CameraSelector selector) {
        this.selector = selector;
    }

    public boolean hasFlashUnit() {
        return selector == CameraSelector.DEFAULT_BACK_CAMERA;
    }
}
