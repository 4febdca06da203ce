/*
 * Holds a list's first visible index and its scroll offset in Compose snapshot int states, with a
 * NearestRange that tracks the index; scrollToPosition updates all three together.
 */
package app.scroll;

import layout.NearestRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import text.Strings;

public final class ListScrollState {
    @NotNull
    public final MutableIntState indexState;
    public boolean isAnimating;
    @NotNull
    public final MutableIntState scrollOffsetState;
    @Nullable
    public Object target;
    @NotNull
    public final NearestRange nearestRange;

    public ListScrollState(int initialIndex, int initialOffset) {
        this.indexState = SnapshotIntStateKt.mutableIntStateOf(initialIndex);
        this.scrollOffsetState = SnapshotIntStateKt.mutableIntStateOf(initialOffset);
        this.nearestRange = new NearestRange(initialIndex, 90, 200);
    }

    /**
     * A negative index throws IllegalArgumentException with the index in its message and changes
     * no state; an index of zero or more sets the index, moves the nearest range to it and then
     * sets offsetPx.
     */
    public final void scrollToPosition(int index, int offsetPx) {
        if (index >= 0.0f) {
            this.indexState.setIntValue(index);
            this.nearestRange.update(index);
            this.scrollOffsetState.setIntValue(offsetPx);
            return;
        }
        throw new IllegalArgumentException(Strings.concat("Index should be non-negative (", index, ')').toString());
    }
}
