package coloring;

/**
 * Colouring options shared by the lesson and colouring screens.
 */
public final class ColoringSettings {
    /** Set to false by a lesson before it opens its picture for colouring. */
    public static boolean enabled = true;

    private ColoringSettings() {
    }
}
