package app.geometry;

/** A corner radius packed in a long by CornerRadiusKt.packFloats: x radius high, y radius low. */
public final class RadiusValue {
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    private RadiusValue() {
    }
}
