/*
 * Turns each picked picture into a grey pencil sketch shown as the preview and keeps the source
 * bitmap in sketchSource. The back and save buttons are handed to listeners that receive this
 * activity.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import app.click.MainPageClickListener;
import app.dispatch.ActivityActionClickListener;

/**
 * 素描: pick a picture, see it as a pencil sketch, save the sketch.
 */
public class PictureSketchActivity extends PickActivity {
    public Bitmap sketchSource;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("返回", new ActivityActionClickListener(this, 2));
        button("选择图片", v -> pickPicture(0));
        button("保存", new MainPageClickListener(this, 2));
        preview = new ImageView(this);
        column.addView(preview);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        sketchSource = bitmap;
        preview.setImageBitmap(sketch(bitmap));
    }

    /**
     * A pencil sketch: the grey picture divided by its blurred inverse (colour dodge), so edges
     * stay dark and flat areas turn white.
     */
    public static Bitmap sketch(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // grey is a separate array so that the blur below reads the original greys while pixels is
        // being overwritten with results.
        int[] grey = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights 30, 59 and 11 sum to 100, so pure white gives 255 and pure black gives
            // 0.
            grey[i] = (((p >> 16) & 0xFF) * 30 + ((p >> 8) & 0xFF) * 59 + (p & 0xFF) * 11) / 100;
        }
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sum = 0, n = 0;
                // A 5×5 box around the pixel, cut at the borders: a corner pixel averages only 9
                // values, and n is never zero.
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int yy = y + dy, xx = x + dx;
                        if (yy >= 0 && yy < h && xx >= 0 && xx < w) {
                            sum += 255 - grey[yy * w + xx];
                            n++;
                        }
                    }
                }
                int blurredInverse = sum / n;
                // Colour dodge: grey 200 in an even area has a blurred inverse of 55 and gives
                // 200·255/200 = 255 (white), while grey 50 with a blurred inverse of 85 gives
                // 50·255/170 = 75 (dark). An inverse of 255 is caught first to avoid dividing by
                // zero.
                int value = blurredInverse >= 255 ? 255 : Math.min(255, grey[y * w + x] * 255 / (255 - blurredInverse));
                pixels[y * w + x] = 0xFF000000 | value << 16 | value << 8 | value;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
