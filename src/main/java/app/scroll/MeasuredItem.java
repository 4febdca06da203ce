package app.scroll;

/** A measured item of a lazy grid: its offset (packed), its direction and its placeables' data. */
public class MeasuredItem {
    public long offset;
    public boolean isVertical;
    private final Object[] parentData;

    public MeasuredItem(long offset, boolean isVertical, Object... parentData) {
        this.offset = offset;
        this.isVertical = isVertical;
        this.parentData = parentData;
    }

    public int getPlaceablesCount() {
        return parentData.length;
    }

    public Object getParentData(int index) {
        return parentData[index];
    }
}
