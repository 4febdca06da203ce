/*
 * Provides a view that occupies layout space but never paints. It starts out invisible and sizes
 * itself from its suggested minimum dimensions and the parent's measure specs.
 */
package app.view.hidden;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

@Deprecated
public class HiddenMeasureView extends View {

    @Deprecated
    public HiddenMeasureView(Context context) {
        super(context, null, 0);
        // Only a VISIBLE view is switched to INVISIBLE; INVISIBLE stays in layout, whereas GONE
        // would drop the view's space.
        if (getVisibility() == VISIBLE) {
            setVisibility(INVISIBLE);
        }
    }

    /**
     * Skipping super.draw also skips the background and children, so nothing appears even if
     * visibility is later set to VISIBLE.
     */
    @Deprecated
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
        // Draws nothing
    }

    @Deprecated
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = measureDimension(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves one dimension from a desired size and a MeasureSpec. For example, with a desired
     * size of 48: EXACTLY 100 gives 100, AT_MOST 100 gives 48, AT_MOST 30 gives 30, and
     * UNSPECIFIED gives 48.
     */
    public static int measureDimension(int desiredSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(desiredSize, size);
                break;
            // Any mode other than EXACTLY or AT_MOST falls through to the desired size.
            case MeasureSpec.UNSPECIFIED:
            default:
                result = desiredSize;
                break;
        }
        return result;
    }
}
