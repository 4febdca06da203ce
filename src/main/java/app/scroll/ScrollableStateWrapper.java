/*
 * Lets scroll semantics read the position of a lazy grid and drive its scrolling; queries read the
 * grid state directly, and both suspend actions return the coroutine-suspended marker when the
 * grid call suspends, otherwise Unit.
 */
package app.scroll;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.ui.semantics.CollectionInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import layout.SemanticScrollState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


/**
 * Adapts a LazyGridState to SemanticScrollState, forwarding queries and scroll actions to it.
 */
public final class ScrollableStateWrapper implements SemanticScrollState {
    public final LazyGridState state;

    public ScrollableStateWrapper(LazyGridState state) {
        this.state = state;
    }

    @Override
    public boolean canScrollForward() {
        return this.state.getCanScrollForward();
    }

    @Override
    @NotNull
    public CollectionInfo getCollectionInfo() {
        // Reports -1 rows and -1 columns instead of the grid's real counts.
        return new CollectionInfo(-1, -1);
    }

    @Override
    @Nullable
    public Object scrollToIndex(int index, @NotNull Continuation<? super Unit> continuation) {
        // Jumps to index with offset 0.
        Object result = this.state.scrollToItem(index, 0, continuation);
        // Passing the marker through lets the caller suspend until scrolling finishes; a direct
        // result becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public float getCurrentPosition() {
        // The offset is divided by 100000 so that it reads as a fraction; index 3 at 250 px gives
        // 3.0025.
        return this.state.getFirstVisibleItemIndex() + (this.state.getFirstVisibleItemScrollOffset() / 100000.0f);
    }

    @Override
    @Nullable
    public Object animateScrollBy(float delta, @NotNull Continuation<? super Unit> continuation) {
        // A damping ratio of 1 settles without overshoot, and a stiffness of 1500 sets how fast
        // the spring moves.
        Object result = ScrollExtensionsKt.animateScrollBy(this.state, delta, AnimationSpecKt.spring(1.0f, 1500.0f, null), (Continuation) continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
