package androidx.camera.core;

/** CameraX stand-in: something bound to a camera. */
public abstract class UseCase {
}
