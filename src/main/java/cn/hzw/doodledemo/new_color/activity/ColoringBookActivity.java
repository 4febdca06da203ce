/*
 * Loads the picture synchronously through the Universal Image Loader singleton, which is first
 * initialised with defaults if nothing has initialised it yet, and keeps a mutable ARGB_8888 copy
 * in picture. A row of swatches sets color. A touch on the stretched image is mapped from view
 * coordinates to bitmap coordinates and passed to fill, which flood-fills the bitmap in place; the
 * view is then invalidated so it redraws. The touch handler and the swatches share only picture
 * and color.
 */
package cn.hzw.doodledemo.new_color.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayDeque;

/**
 * Colours the picture named by "bigpic" (an image-loader URI such as assets://SecretGarden/x):
 * a tap fills the touched region with the colour chosen in the palette. "LEARN" marks a picture
 * opened at the end of a drawing lesson.
 */
public class ColoringBookActivity extends AppCompatActivity {
    static final int[] PALETTE = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};

    public Bitmap picture;
    public int color = PALETTE[0];
    ImageView image;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(this));
        }
        Bitmap loaded = loader.loadImageSync(getIntent().getStringExtra("bigpic"));
        // setPixels needs a mutable bitmap, so the copy is made with isMutable true. A failed load
        // leaves picture null, and the touch handler then ignores every tap.
        picture = loaded == null ? null : loaded.copy(Bitmap.Config.ARGB_8888, true);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText(getIntent().getBooleanExtra("LEARN", false) ? "画完啦，给它涂上颜色吧" : "点击画面区域即可填色");
        hint.setPadding(24, 24, 24, 24);
        root.addView(hint);
        LinearLayout palette = new LinearLayout(this);
        for (int c : PALETTE) {
            View swatch = new View(this);
            swatch.setBackgroundColor(c);
            // Each lambda captures its own loop value c, so a swatch always selects the colour it
            // shows.
            swatch.setOnClickListener(v -> color = c);
            palette.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        root.addView(palette);
        image = new ImageView(this);
        image.setImageBitmap(picture);
        // FIT_XY stretches the bitmap over the whole view in both axes. That is what makes the
        // plain proportional mapping in the touch handler land on the right pixel.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && picture != null && v.getWidth() > 0 && v.getHeight() > 0) {
                // Multiplying before dividing keeps the precision of the float touch position.
                // Example: a tap at (540, 300) in a 1080×600 view over a 500×400 picture gives
                // (540·500/1080, 300·400/600) = (250, 200).
                fill(picture, (int) (event.getX() * picture.getWidth() / v.getWidth()),
                        (int) (event.getY() * picture.getHeight() / v.getHeight()), color);
                image.invalidate();
            }
            // Returning true also consumes ACTION_DOWN, so the view keeps receiving the gesture
            // and its ACTION_UP arrives.
            return true;
        });
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    /** Fills the 4-connected region of (x, y)'s colour with the given colour. */
    static void fill(Bitmap bitmap, int x, int y, int color) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        // The whole bitmap is copied into one array, filled there, and written back once at the
        // end, instead of reading and writing one pixel at a time.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int target = pixels[y * w + x];
        // Without this check the loop would never end: painting a pixel would leave it equal to
        // target, so every neighbour would be queued again and again.
        if (target == color) {
            return;
        }
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * w + x);
        while (!queue.isEmpty()) {
            int p = queue.poll();
            // A pixel can be queued by several neighbours. Any pixel that is already painted, or
            // that has a different colour, is skipped here.
            if (pixels[p] != target) {
                continue;
            }
            pixels[p] = color;
            // p % w is the column. The guards stop neighbours from wrapping across row ends and
            // from running off the first or last row. Example: with w = 4 and h = 3, p = 3 has px
            // = 3 = w − 1, so p + 1 is not added; p + w is added because 3 < 8.
            int px = p % w;
            if (px > 0) queue.add(p - 1);
            if (px < w - 1) queue.add(p + 1);
            if (p >= w) queue.add(p - w);
            if (p < w * (h - 1)) queue.add(p + w);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
