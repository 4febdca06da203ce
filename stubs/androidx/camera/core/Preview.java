package androidx.camera.core;

/** CameraX stand-in: the preview use case; its surface shows a plain frame. */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested();
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested();
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
