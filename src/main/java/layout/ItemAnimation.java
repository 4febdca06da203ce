package layout;

/**
 * The placement animation of one lazy-layout item: where it was last placed (rawOffset, packed
 * as an IntOffset) and the distance still to animate when it moves.
 */
public final class ItemAnimation {
    public static final Companion COMPANION = new Companion();
    /** rawOffset before the item is first placed. */
    public static final long UNSET_OFFSET = Long.MAX_VALUE;

    public static final class Companion {
    }

    public long rawOffset = UNSET_OFFSET;
    public long placementDelta;

    /** Starts animating the item across delta (packed) towards its new place. */
    public void animatePlacementDelta(long delta) {
        placementDelta = delta;
    }
}
