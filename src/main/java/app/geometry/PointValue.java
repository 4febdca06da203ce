package app.geometry;

/** An offset packed in a long: x in the high 32 bits and y in the low 32, as float bits. */
public final class PointValue {
    public static final Companion COMPANION = new Companion();
    public static final long ZERO = OffsetUtilsKt.packOffset(0f, 0f);

    public static final class Companion {
    }

    private PointValue() {
    }

    public static float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getY(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
