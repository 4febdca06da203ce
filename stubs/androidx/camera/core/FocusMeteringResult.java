package androidx.camera.core;

/** CameraX stand-in: the outcome of a focus request. */
public final class FocusMeteringResult {
    private final boolean focused;

    FocusMeteringResult(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocusSuccessful() {
        return focused;
    }
}
