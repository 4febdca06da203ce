/*
 * One placed text or sticker picture, added to a FrameLayout at its picture's wrap-content size. A
 * touch down turns on edit mode, and moves shift the view through its translation using raw screen
 * coordinates. onDraw adds a white frame while inEdit is set. setDrawable, from DrawableHolder,
 * only forwards to setImageDrawable.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.drawable.DrawableHolder;

/**
 * A text or sticker placed on the photo: a finger drags it, and while it is in edit mode a frame
 * marks it as the selected one.
 */
public class EditStateController extends AppCompatImageView implements DrawableHolder {
    private final Paint frame = new Paint();
    /**
     * Starts true, so a newly created item shows its frame until something calls setInEdit(false).
     */
    private boolean inEdit = true;
    private float lastX;
    private float lastY;

    public EditStateController(Context context) {
        super(context);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4f);
        frame.setColor(Color.WHITE);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    @Override
    public void setDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down only turns this item's edit mode on. It does not clear other items.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            setInEdit(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw coordinates are used because translating the view moves it under the finger, so
            // view-relative x and y would shift as it moves. Example: last raw x 100, now 130, so
            // a translation of 10 becomes 40.
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Recorded after every action so the next move measures from here. Without the update on
        // down, the first move would jump by the distance from the previous gesture.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (inEdit) {
            // Inset by 2, half of the 4-pixel stroke, so the frame's outer edge lies on the view
            // bounds instead of being clipped.
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, frame);
        }
    }
}
