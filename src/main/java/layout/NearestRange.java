package layout;

/**
 * The range of item indices around the first visible one that a lazy layout keeps ready: slidingWindow
 * items wide, moved once the first visible item comes within extraItemCount of an edge.
 */
public final class NearestRange {
    private final int slidingWindowSize;
    private final int extraItemCount;
    public int start;
    public int end;

    public NearestRange(int firstVisibleItem, int slidingWindowSize, int extraItemCount) {
        this.slidingWindowSize = slidingWindowSize;
        this.extraItemCount = extraItemCount;
        update(firstVisibleItem);
    }

    public void update(int firstVisibleItem) {
        int windowStart = firstVisibleItem / slidingWindowSize * slidingWindowSize;
        start = Math.max(windowStart - extraItemCount, 0);
        end = windowStart + slidingWindowSize + extraItemCount;
    }
}
