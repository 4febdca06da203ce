/*
 * Holds a rectangle's four float edges with value equality: two rectangles are equal when every
 * edge compares equal with ==.
 */
package app.geometry;

/** An immutable rectangle by its edges. */
public final class RectValue {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public RectValue(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RectValue && ((RectValue) other).left == left && ((RectValue) other).top == top
                && ((RectValue) other).right == right && ((RectValue) other).bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Each edge hash gets its own weight (29791, 961, 31 and 1), so the same four values in a
        // different edge order generally give a different hash.
        return Float.hashCode(left) * 31 * 31 * 31 + Float.hashCode(top) * 31 * 31 + Float.hashCode(right) * 31 + Float.hashCode(bottom);
    }

}
