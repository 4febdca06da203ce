/*
 * Packs two floats into one long, with x's raw bits in the high half and y's in the low half, plus
 * a default-argument variant that reuses x for y.
 */
package app.geometry;

public final class CornerRadiusKt {
    public static final long packFloats(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        // Masking y's bits to 32 keeps its sign bit from spilling into the x half.
        long packed = Float.floatToIntBits(y) & 4294967295L | xBits << 32;
        RadiusValue.Companion companion = RadiusValue.COMPANION;
        return packed;
    }

    public static long packFloatsOrDefault$default(float x, float y, int mask) {
        if ((mask & 2) != 0) {
            y = x;
        }
        return packFloats(x, y);
    }
}
