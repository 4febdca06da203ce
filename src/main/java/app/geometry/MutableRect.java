/*
 * A rectangle with four mutable float edges that can be shrunk in place by intersection, tested
 * for emptiness and printed with one decimal per edge.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class MutableRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public MutableRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Keeps the larger left and top and the smaller right and bottom, so (0,0,10,10) with
     * (5,5,20,20) becomes (5,5,10,10); disjoint input leaves inverted edges instead of throwing.
     */
    public final void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    /**
     * True for zero or inverted width or height, which covers the result of a disjoint intersect.
     */
    public final boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints, for example, MutableRect(0.0, 0.0, 10.5, 20.0), using formatFloat with one
        // decimal for each edge.
        StringBuilder builder = new StringBuilder("MutableRect(");
        builder.append(FloatFormatKt.formatFloat(this.left, 1));
        builder.append(", ");
        builder.append(FloatFormatKt.formatFloat(this.top, 1));
        builder.append(", ");
        builder.append(FloatFormatKt.formatFloat(this.right, 1));
        builder.append(", ");
        builder.append(FloatFormatKt.formatFloat(this.bottom, 1));
        builder.append(')');
        return builder.toString();
    }
}
