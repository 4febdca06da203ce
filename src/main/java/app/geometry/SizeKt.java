/*
 * Helpers for packed sizes that build one from a width and height, turn it into a rectangle
 * anchored at the origin, or find its midpoint.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class SizeKt {
    @NotNull
    public static final RectValue toRect(long size) {
        PointValue.Companion companion = PointValue.COMPANION;
        return RectFromOffsetSizeKt.rectOf(PointValue.ZERO, size);
    }

    /**
     * Halves each dimension, so a 10 by 4 size centers at offset (5,2).
     */
    public static final long center(long size) {
        return OffsetUtilsKt.packOffset(SizeValue.getWidth(size) / 2.0f, SizeValue.getHeight(size) / 2.0f);
    }

    /**
     * Width goes in the high 32 bits and height's masked bits go in the low 32.
     */
    public static final long packSize(float width, float height) {
        long widthBits = Float.floatToIntBits(width);
        long packed = Float.floatToIntBits(height) & 4294967295L | widthBits << 32;
        SizeValue.Companion companion = SizeValue.COMPANION;
        return packed;
    }
}
