package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** CameraX stand-in: zoom, torch and focus of the bound camera. */
public final class CameraControl {
    private float linearZoom;
    private boolean torch;

    public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
        boolean inside = action.point.x >= 0 && action.point.x <= 1 && action.point.y >= 0 && action.point.y <= 1;
        return Futures.immediateFuture(new FocusMeteringResult(inside));
    }

    public ListenableFuture<Void> setLinearZoom(float linearZoom) {
        // Clamps to 0..1 and succeeds, where CameraX fails the future outside that range.
        this.linearZoom = Math.max(0f, Math.min(1f, linearZoom));
        return Futures.immediateFuture(null);
    }

    public float getLinearZoom() {
        return linearZoom;
    }

    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        return Futures.immediateFuture(null);
    }

    public boolean isTorchOn() {
        return torch;
    }
}
