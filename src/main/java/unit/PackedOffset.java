package unit;

/** Reads an offset packed by OffsetPacker (IntOffset's members are not reachable from Java). */
public final class PackedOffset {
    private PackedOffset() {
    }

    public static int getX(long packed) {
        return (int) (packed >> 32);
    }

    public static int getY(long packed) {
        return (int) packed;
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    /** A copy with x and/or y replaced: mask bit 1 keeps x, bit 2 keeps y. */
    public static long copyDefault(long packed, int x, int y, int mask) {
        return OffsetPacker.pack((mask & 1) != 0 ? getX(packed) : x, (mask & 2) != 0 ? getY(packed) : y);
    }
}
