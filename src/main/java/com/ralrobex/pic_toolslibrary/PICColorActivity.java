/*
 * Lets the user pick a picture and shows it stretched over a 600 px tall view. On each finger lift
 * it maps the touch point back onto the bitmap and shows that pixel's hex colour, using the same
 * colour as the text background.
 */
package com.ralrobex.pic_toolslibrary;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 取色: pick a picture and tap it to read the colour under the finger.
 */
public class PICColorActivity extends PickActivity {
    public Bitmap picture;
    public TextView colorText;
    public ImageView image;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("选择图片", v -> pickPicture(0));
        colorText = new TextView(this);
        colorText.setTextSize(20);
        column.addView(colorText);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // Returning true for every event keeps the touch stream coming, since a listener that
        // declines ACTION_DOWN never receives the ACTION_UP.
        image.setOnTouchListener((v, event) -> {
            if (picture != null && event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
                // FIT_XY stretches the bitmap over the whole view, so each axis scales on its own:
                // with a view 1080 wide and a picture 540 wide, a touch at 1079 gives 539. The min
                // and max keep touches at or beyond the edges in range.
                int x = Math.min(picture.getWidth() - 1, (int) (event.getX() * picture.getWidth() / v.getWidth()));
                int y = Math.min(picture.getHeight() - 1, (int) (event.getY() * picture.getHeight() / v.getHeight()));
                int color = picture.getPixel(Math.max(0, x), Math.max(0, y));
                // The mask drops alpha, so 0xFF3366CC shows as "#3366CC".
                colorText.setText(String.format("#%06X", color & 0xFFFFFF));
                colorText.setBackgroundColor(color);
            }
            return true;
        });
        column.addView(image, new android.widget.LinearLayout.LayoutParams(-1, 600));
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        picture = bitmap;
        image.setImageBitmap(bitmap);
    }
}
