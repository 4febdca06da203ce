package androidx.camera.core;

/** CameraX stand-in: facts of a frame. */
public interface ImageInfo {
    int getRotationDegrees();
}
