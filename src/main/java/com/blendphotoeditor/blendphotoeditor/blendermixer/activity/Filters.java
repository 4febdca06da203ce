/*
 * Builds colour filters as 4×5 ColorMatrix values and runs each one through apply. apply draws the
 * source into a new same-size ARGB_8888 bitmap through a ColorMatrixColorFilter and leaves the
 * source unchanged. scale and saturation build the common diagonal and saturation matrices. The
 * sixteen public methods ignore their Context argument. Their order, first to sixteenth, is the
 * order SecondEditPageActivity.applyFilter indexes them by.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** The editor's sixteen colour filters; each returns a new picture. */
public class Filters {
    private static Bitmap apply(Bitmap source, ColorMatrix matrix) {
        // Output is ARGB_8888 whatever the source's config, so alpha survives the copy.
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0, 0, paint);
        return out;
    }

    /**
     * The 20 values are read as four rows of five. Each row gives the multipliers of R, G, B and A
     * plus an offset on the 0–255 scale, for the red, green, blue and alpha outputs in turn.
     * Results are clamped to 0–255.
     */
    private static Bitmap apply(Bitmap source, float... values) {
        return apply(source, new ColorMatrix(values));
    }

    private static Bitmap scale(Bitmap source, float r, float g, float b, float offset) {
        // Only the diagonal and the offset column are set, so each channel is scaled by its own
        // factor plus the shared offset, and alpha passes through. Example: r 1.2 turns red 200
        // into 240, while 220 gives 264 and clamps to 255.
        return apply(source, r, 0, 0, 0, offset, 0, g, 0, 0, offset, 0, 0, b, 0, offset, 0, 0, 0, 1, 0);
    }

    private static Bitmap saturation(Bitmap source, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives grey, 1 leaves colours as they are, and values above 1 strengthen
        // them.
        matrix.setSaturation(saturation);
        return apply(source, matrix);
    }

    /** Black and white. */
    public Bitmap applyFirstFilter(Context context, Bitmap source) {
        return saturation(source, 0f);
    }

    /** Sepia. */
    public Bitmap applySecondFilter(Context context, Bitmap source) {
        // Each output mixes all three inputs. The red row sums to 1.351, so white's red (255 ×
        // 1.351) clamps to 255.
        return apply(source, 0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Negative. */
    public Bitmap applyThirdFilter(Context context, Bitmap source) {
        // Each channel becomes 255 minus itself; for example, 40 becomes 215.
        return apply(source, -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0);
    }

    /** Warm. */
    public Bitmap applyFourthFilter(Context context, Bitmap source) {
        return scale(source, 1.2f, 1.05f, 0.8f, 0);
    }

    /** Cool. */
    public Bitmap applyFifthFilter(Context context, Bitmap source) {
        return scale(source, 0.8f, 1.0f, 1.2f, 0);
    }

    /** Strong contrast. */
    public Bitmap applySixthFilter(Context context, Bitmap source) {
        // Scaling by 1.5 and subtracting 64 keeps 128 at 128 (192 − 64), pushes 100 down to 86 and
        // lifts 200 to 236.
        return scale(source, 1.5f, 1.5f, 1.5f, -64);
    }

    /** Faded. */
    public Bitmap applySeventhFilter(Context context, Bitmap source) {
        return saturation(source, 0.4f);
    }

    /** Vivid. */
    public Bitmap applyEighthFilter(Context context, Bitmap source) {
        return saturation(source, 2f);
    }

    /** Brighter. */
    public Bitmap applyNinthFilter(Context context, Bitmap source) {
        // Adds 40 to each channel, so 230 clamps at 255.
        return scale(source, 1, 1, 1, 40);
    }

    /** Darker. */
    public Bitmap applyTenthFilter(Context context, Bitmap source) {
        return scale(source, 1, 1, 1, -40);
    }

    /** Red tint. */
    public Bitmap applyEleventhFilter(Context context, Bitmap source) {
        return scale(source, 1.3f, 0.9f, 0.9f, 0);
    }

    /** Green tint. */
    public Bitmap applyTwelfthFilter(Context context, Bitmap source) {
        return scale(source, 0.9f, 1.3f, 0.9f, 0);
    }

    /** Blue tint. */
    public Bitmap applyThirteenthFilter(Context context, Bitmap source) {
        return scale(source, 0.9f, 0.9f, 1.3f, 0);
    }

    /** Vintage: sepia mixed back with the colours. */
    public Bitmap applyFourteenthFilter(Context context, Bitmap source) {
        return apply(source, 0.6f, 0.35f, 0.1f, 0, 20, 0.2f, 0.7f, 0.1f, 0, 10, 0.2f, 0.3f, 0.5f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Polaroid. */
    public Bitmap applyFifteenthFilter(Context context, Bitmap source) {
        return apply(source, 1.438f, -0.062f, -0.062f, 0, 0, -0.122f, 1.378f, -0.122f, 0, 0, -0.016f, -0.016f, 1.483f, 0, 0, 0, 0, 0, 1, 0);
    }

    /** Swapped colour channels. */
    public Bitmap applySixteenthFilter(Context context, Bitmap source) {
        // Red takes blue, green takes red and blue takes green. For example, (10, 20, 30) becomes
        // (30, 10, 20).
        return apply(source, 0, 0, 1, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 0);
    }
}
