package unit;

import androidx.compose.ui.unit.IntOffsetKt;

/** Packs an integer offset as Compose's IntOffset does. */
public final class OffsetPacker {
    private OffsetPacker() {
    }

    public static long pack(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }
}
