package com.base.toolslibrary.activity.draw;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.base.toolslibrary.view.DrawingView;

import app.permission.flow.DrawActionHandler;

/**
 * 画板: a drawing surface and a colour button whose picker sets the pen colour.
 */
public class DrawActivity extends AppCompatActivity {
    public DrawingView drawingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawingView = new DrawingView(this, null);
        Button color = new Button(this);
        color.setText("画笔颜色");
        color.setOnClickListener(v -> {
            yb.b_2 builder = new yb.b_2(this);
            builder.a.setTitle("画笔颜色");
            builder.e(drawingView.getPenColor()).g(1).f("确定", new DrawActionHandler(this));
            builder.a.c("取消", null);
            builder.a().show();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(color);
        root.addView(drawingView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
