/*
 * Lets the user pick a picture, type a text and get a copy of the picture with that text drawn
 * near its lower right corner. onCreate builds the controls through the base activity's column and
 * button helpers, and onPicked keeps the picked bitmap in source and shows it. marked draws the
 * current text onto a copy of source, and saveMarked passes that copy with "watermark" to the base
 * save.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;

import app.web.WaterMarkClickListener;

/**
 * 添加水印: pick a picture, type the mark, save the picture with the mark in its lower right corner.
 */
public class ToolsWaterMarkActivity extends PickActivity {
    /**
     * Stays null until a picture is picked, and marked returns null while it is.
     */
    public Bitmap source;
    public EditText markText;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("选择图片", v -> pickPicture(0));
        markText = new EditText(this);
        markText.setHint("水印文字");
        column.addView(markText);
        button("保存", new WaterMarkClickListener(this, 1));
        preview = new ImageView(this);
        column.addView(preview);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        source = bitmap;
        preview.setImageBitmap(bitmap);
    }

    /** The picture with the mark drawn in white over a dark shadow; null without a picture. */
    public Bitmap marked() {
        if (source == null) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, so source and the preview keep the unmarked
        // picture.
        Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size scales with the width and has a floor of 12: a 1200 px wide picture gets
        // 100 px text, and a 96 px wide one gets 12 instead of 8.
        paint.setTextSize(Math.max(12f, out.getWidth() / 12f));
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        String mark = markText.getText().toString();
        // The x puts the text's right edge 8 px from the right border, and the y is the baseline 8
        // px above the bottom, so descenders can reach into that margin. An empty mark measures 0
        // and draws nothing.
        new Canvas(out).drawText(mark, out.getWidth() - paint.measureText(mark) - 8f, out.getHeight() - 8f, paint);
        return out;
    }

    public File saveMarked() throws IOException {
        return save(marked(), "watermark");
    }
}
