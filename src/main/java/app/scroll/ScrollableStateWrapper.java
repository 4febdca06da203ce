package app.scroll;

import animation.AnimationSpecs;

import gesture.ScrollAnimations;
import gesture.ScrollRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import layout.SemanticScrollState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import semantics.RangeInfo;

/**
 * Adapts a GridScrollState to SemanticScrollState, forwarding queries and scroll actions to it.
 */
public final class ScrollableStateWrapper implements SemanticScrollState {
    public final GridScrollState state;

    public ScrollableStateWrapper(GridScrollState state) {
        this.state = state;
    }

    @Override
    public boolean canScrollForward() {
        return this.state.canScrollForward();
    }

    @Override
    @NotNull
    public RangeInfo getVisibleRange() {
        // Always reports -1 to -1, whatever the state holds.
        return new RangeInfo(-1, -1);
    }

    @Override
    @Nullable
    public Object scrollToIndex(int index, @NotNull Continuation<? super Unit> continuation) {
        GridScrollState gridScrollState = this.state;
        GridScrollState defaultState = GridScrollState.DEFAULT;
        // Jumps to index with offset 0. The trailing 1 and null are the default-argument mask and
        // marker.
        Object result = ScrollRunner.runDefault(gridScrollState, null, new ScrollToItemAction(gridScrollState, index, 0, null), continuation, 1, null);
        // Passes the suspension marker back so the coroutine resumes later. Otherwise it completes
        // with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public float getCurrentPosition() {
        // Adds the offset divided by 100000 to the index, so index 3 with offset 250 gives 3.0025.
        return this.state.getFirstVisibleIndex() + (this.state.getFirstVisibleOffset() / 100000.0f);
    }

    @Override
    @Nullable
    public Object animateScrollBy(float delta, @NotNull Continuation<? super Unit> continuation) {
        // Animates the scroll with a spring built from default arguments.
        Object result = ScrollAnimations.animateBy(this.state, delta, AnimationSpecs.springDefault(0.0f, 0.0f, null, 7), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
