/*
 * Draws a picked picture as a grid of 24 px cells, each cut into two triangles filled with the
 * source colour at the triangle's centroid, and shows the result as the preview.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.widget.ImageView;

import app.clicklisteners.TextOutputClickListener;

/**
 * 低多边形: pick a picture and see it as flat triangles, each in the colour at its centre.
 */
public class PictureLowPolyActivity extends PickActivity {
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("返回", new TextOutputClickListener(this, 2));
        button("选择图片", v -> pickPicture(0));
        preview = new ImageView(this);
        column.addView(preview);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        preview.setImageBitmap(lowPoly(bitmap, 24));
    }

    /** Each size × size cell split along its diagonal into two triangles. */
    public static Bitmap lowPoly(Bitmap source, int size) {
        int w = source.getWidth();
        int h = source.getHeight();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        // Edge cells are clipped to the picture, because x2 and y2 never pass w and h; a 100 px
        // wide picture ends with a 4 px wide column.
        for (int y = 0; y < h; y += size) {
            for (int x = 0; x < w; x += size) {
                int x2 = Math.min(w, x + size), y2 = Math.min(h, y + size);
                // This call fills the upper-left triangle; the next one fills the lower-right
                // triangle, which shares the diagonal from (x2,y) to (x,y2).
                triangle(canvas, paint, source, x, y, x2, y, x, y2);
                triangle(canvas, paint, source, x2, y, x2, y2, x, y2);
            }
        }
        return out;
    }

    private static void triangle(Canvas canvas, Paint paint, Bitmap source, int ax, int ay, int bx, int by, int cx, int cy) {
        // The integer centroid is clamped into the picture; in the first 24 px cell the two
        // triangles sample the pixels at (8,8) and (16,16).
        int mx = Math.min(source.getWidth() - 1, (ax + bx + cx) / 3);
        int my = Math.min(source.getHeight() - 1, (ay + by + cy) / 3);
        paint.setColor(source.getPixel(mx, my));
        Path path = new Path();
        path.moveTo(ax, ay);
        path.lineTo(bx, by);
        path.lineTo(cx, cy);
        path.close();
        canvas.drawPath(path, paint);
    }
}
