package androidx.camera.core;

/** CameraX stand-in: maps view coordinates to metering points. */
public class MeteringPointFactory {
    private final float width;
    private final float height;

    /**
     * Public and concrete here; CameraX's factory is abstract.
     */
    public MeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint(width > 0 ? x / width : 0, height > 0 ? y / height : 0);
    }
}
