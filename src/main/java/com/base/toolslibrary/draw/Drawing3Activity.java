/*
 * Builds the drawing screen in code: a padded title taken from the "标题" extra sits above a
 * DrawingView that fills the remaining height. The view is given a null attribute set because it
 * is created here rather than inflated from a layout.
 */
package com.base.toolslibrary.draw;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.base.toolslibrary.view.DrawingView;

/**
 * 跟图绘画 / 形状绘画: the drawing surface under the title given in the "标题" extra (跟踪 or 图形).
 */
public class Drawing3Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("标题"));
        title.setTextSize(20);
        title.setPadding(24, 24, 24, 24);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(title);
        // -1 is MATCH_PARENT for the width. A height of 0 with weight 1 gives the canvas every
        // pixel the title leaves free.
        root.addView(new DrawingView(this, null), new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
