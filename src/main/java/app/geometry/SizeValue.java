package app.geometry;

/** A size packed in a long: width in the high 32 bits and height in the low 32, as float bits. */
public final class SizeValue {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    private SizeValue() {
    }

    public static float getWidth(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getHeight(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
