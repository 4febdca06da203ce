package androidx.camera.core;

/** CameraX stand-in: a point of the sensor, in 0..1 coordinates. */
public final class MeteringPoint {
    final float x;
    final float y;

    MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
