/*
 * Renders the typed text into a white picture and saves it with the common save step once storage
 * permission is granted; an empty text stops with a toast. This tool picks no picture, so onPicked
 * is empty, and the back and generate buttons are handed to listeners that receive this activity.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import app.click.ShengDianFinishClickListener;
import app.click.ShengDianSmFinishClickListener;
import app.privacy.PrivacyPermissions;

/**
 * 文字图片: type a text and save it as a picture (black text on white).
 */
public class PictureTextActivity extends PickActivity {
    public EditText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("返回", new ShengDianFinishClickListener(this, 2));
        text = new EditText(this);
        text.setHint("输入文字");
        column.addView(text);
        button("生成图片", new ShengDianSmFinishClickListener(this, 2));
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
    }

    /** The typed text laid out 600 px wide on a white picture. */
    public Bitmap render() {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(36f);
        paint.setColor(Color.BLACK);
        // Lines wrap at 600 px; with 20 px margins on each side, the picture is 640 px wide.
        StaticLayout layout = StaticLayout.Builder.obtain(text.getText(), 0, text.length(), paint, 600)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        // The height is the laid-out text plus 20 px margins above and below; Math.max keeps the
        // text part positive.
        Bitmap out = Bitmap.createBitmap(640, Math.max(1, layout.getHeight()) + 40, Bitmap.Config.ARGB_8888);
        out.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(out);
        // Moves the origin so the layout draws inside the 20 px margin.
        canvas.translate(20, 20);
        layout.draw(canvas);
        return out;
    }

    /** The storage answer for saving: granted saves the text picture. */
    public static class Callback implements PrivacyPermissions.Companion.PermissionListener {
        private final PictureTextActivity activity;

        public Callback(PictureTextActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            // An empty field stops before rendering, so a blank picture is never saved.
            if (activity.text.length() == 0) {
                Toast.makeText(activity, "请输入文字", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // save() writes "text_" plus the current milliseconds and ".jpg" into the app's
                // pictures folder at JPEG quality 95.
                File file = activity.save(activity.render(), "text");
                Toast.makeText(activity, "已保存到 " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // A failed write reports only a toast and nothing is retried.
                Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDenied() {
            Toast.makeText(activity, "没有存储权限，无法保存", Toast.LENGTH_SHORT).show();
        }
    }
}
