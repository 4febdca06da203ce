/*
 * Packs an x and a y float into one long in the PointValue layout, with x's bits high and y's bits
 * low.
 */
package app.geometry;

public final class OffsetUtilsKt {
    public static final long packOffset(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        long packed = Float.floatToIntBits(y) & 4294967295L | xBits << 32;
        PointValue.Companion companion = PointValue.COMPANION;
        return packed;
    }
}
