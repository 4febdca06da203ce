/*
 * Stacks a colour button above a DrawingView that fills the rest of the screen. The button opens a
 * colour picker titled 画笔颜色 that starts at the pen's current colour and uses wheel type 1. Its
 * confirm button gets a DrawActionHandler built with this activity; cancel has no listener.
 */
package com.base.toolslibrary.activity.draw;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.base.toolslibrary.view.DrawingView;

import app.permission.flow.DrawActionHandler;

import colorpicker.ColorPickerDialogBuilder;

/**
 * 画板: a drawing surface and a colour button whose picker sets the pen colour.
 */
public class DrawActivity extends AppCompatActivity {
    /**
     * Public field, set in onCreate and null before it.
     */
    public DrawingView drawingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawingView = new DrawingView(this, null);
        Button color = new Button(this);
        color.setText("画笔颜色");
        color.setOnClickListener(v -> {
            // A new builder is made on every click, so each dialog starts from the pen colour at
            // that moment.
            ColorPickerDialogBuilder colorPicker = new ColorPickerDialogBuilder(this);
            colorPicker.builder.setTitle("画笔颜色");
            colorPicker.initialColor(drawingView.getPenColor()).wheelType(1).setPositiveButton("确定", new DrawActionHandler(this));
            colorPicker.builder.setNegativeButton("取消", null);
            colorPicker.build().show();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(color);
        // A height of 0 with weight 1 gives the drawing view all the height left after the button.
        root.addView(drawingView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
