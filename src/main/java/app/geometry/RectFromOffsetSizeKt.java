/*
 * Builds a RectValue whose top-left is the packed offset and whose right and bottom add the size,
 * so offset (2,3) with size (10,4) gives (2,3,12,7).
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class RectFromOffsetSizeKt {
    @NotNull
    public static final RectValue rectOf(long offset, long size) {
        return new RectValue(PointValue.getX(offset), PointValue.getY(offset), PointValue.getX(offset) + SizeValue.getWidth(size), PointValue.getY(offset) + SizeValue.getHeight(size));
    }
}
