package app.scroll;

import layout.NearestRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import text.Strings;

public final class ListScrollState {
    @NotNull
    public final MutableIntState indexAnimatable;
    public boolean isAnimating;
    @NotNull
    public final MutableIntState offsetAnimatable;
    @Nullable
    public Object target;
    @NotNull
    public final NearestRange velocityTracker;

    /**
     * The index, the offset and the range tracker all start from the given index and offset.
     */
    public ListScrollState(int initialIndex, int initialOffset) {
        this.indexAnimatable = SnapshotIntStateKt.mutableIntStateOf(initialIndex);
        this.offsetAnimatable = SnapshotIntStateKt.mutableIntStateOf(initialOffset);
        this.velocityTracker = new NearestRange(initialIndex, 90, 200);
    }

    /**
     * Jumps without animating. A negative index throws IllegalArgumentException and leaves the
     * state unchanged.
     */
    public final void scrollToPosition(int index, int offsetPx) {
        if (index >= 0.0f) {
            // Writes the index, then the tracker, then the offset.
            this.indexAnimatable.setIntValue(index);
            this.velocityTracker.update(index);
            this.offsetAnimatable.setIntValue(offsetPx);
            return;
        }
        throw new IllegalArgumentException(Strings.concat("Index should be non-negative (", index, ')').toString());
    }
}
