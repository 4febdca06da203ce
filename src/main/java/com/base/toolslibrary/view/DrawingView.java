/*
 * Paints finger strokes into a white off-screen bitmap and redraws the view by copying that bitmap
 * to the screen. onSizeChanged creates the bitmap and the canvas that wraps it, and onTouchEvent
 * paints into that canvas. onDraw copies the result to the screen. The one shared Paint supplies
 * colour and width at the moment each move is drawn, so setPenColor affects the next segment
 * drawn.
 */
package com.base.toolslibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A white drawing surface: each finger stroke is drawn in the pen colour at the time it starts.
 */
public class DrawingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private Bitmap bitmap;
    private Canvas canvas;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(12f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public int getPenColor() {
        return paint.getColor();
    }

    /** What has been drawn so far. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Math.max(1, …) keeps createBitmap from getting a zero width or height, which it rejects.
        // Every size change replaces the bitmap with a fresh white one, so earlier strokes are
        // lost.
        bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        canvas = new Canvas(bitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the first size change there is no canvas to paint into. Returning false declines
        // the touch.
        if (canvas == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down resets the path so a new stroke does not join the last one. Every other
            // action, including up and cancel, extends the path to the touch point and paints it.
            path.reset();
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
            canvas.drawPath(path, paint);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas target) {
        if (bitmap != null) {
            // A null Paint copies the bitmap's pixels unchanged at the view's top-left corner.
            target.drawBitmap(bitmap, 0, 0, null);
        }
    }
}
