package androidx.camera.core;

/** CameraX stand-in: a bound camera. */
public final class Camera {
    private final CameraControl control = new CameraControl();
    private final CameraInfo info;

    /**
     * Constructed here; CameraX cameras come only from binding.
     */
    public Camera(CameraSelector selector) {
        info = new CameraInfo(selector);
    }

    public CameraControl getCameraControl() {
        return control;
    }

    public CameraInfo getCameraInfo() {
        return info;
    }
}
