/*
 * Builds a vertical list of buttons, one per picture tool plus display settings and settings. The
 * mosaic, pixel, hide, sketch, text and low-poly buttons start their activities with explicit
 * intents; the other buttons hand this activity to listener objects.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DisplaySettingsClickListener;
import app.listeners.OpenColorClickListener;
import app.listeners.OpenCompressClickListener;
import app.listeners.OpenSettingsClickListener;
import app.listeners.OpenWaterMarkClickListener;

/**
 * 图片工具: the hub of the picture tools.
 */
public class PicToolsMainActivity extends AppCompatActivity {
    private LinearLayout column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The column must exist before the first button() call, because each call adds to it.
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        button("图片压缩", new OpenCompressClickListener(this, 1));
        button("图片取色", new OpenColorClickListener(this, 1));
        button("添加水印", new OpenWaterMarkClickListener(this, 1));
        // Explicit intents to activities in this package; nothing is passed to them or expected
        // back.
        button("马赛克", v -> startActivity(new Intent(this, ToolsPictureBlurActivity.class)));
        button("像素画", v -> startActivity(new Intent(this, PicturePixelActivity.class)));
        button("图片隐藏", v -> startActivity(new Intent(this, PictureHideActivity.class)));
        button("素描", v -> startActivity(new Intent(this, PictureSketchActivity.class)));
        button("文字图片", v -> startActivity(new Intent(this, PictureTextActivity.class)));
        button("低多边形", v -> startActivity(new Intent(this, PictureLowPolyActivity.class)));
        button("显示设置", new DisplaySettingsClickListener(this, 1));
        button("设置", new OpenSettingsClickListener(this, 1));
        // Set as content only after every button is added; buttons appear top to bottom in the
        // order of the calls.
        setContentView(column);
    }

    private void button(String title, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(listener);
        column.addView(button);
    }
}
