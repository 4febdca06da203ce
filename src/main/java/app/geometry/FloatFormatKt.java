/*
 * Rounds a float to a given number of decimals by scaling, truncating and rounding half up, then
 * returns it as a string.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class FloatFormatKt {
    @NotNull
    public static final String formatFloat(float value, int decimals) {
        int max = Math.max(decimals, 0);
        float pow = (float) Math.pow(10.0f, max);
        float scaled = value * pow;
        int truncated = (int) scaled;
        float fraction = scaled - truncated;
        // For 2.76 with one decimal, scaled is about 27.6, truncated is 27 and fraction is 0.6, so
        // 28 gives 2.8.
        if (fraction >= 0.5f) {
            truncated++;
        }
        float rounded = truncated / pow;
        // Zero or negative decimals clamp to 0 and print an integer, such as "3" for 3.2.
        return max > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }
}
