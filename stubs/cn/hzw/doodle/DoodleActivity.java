package cn.hzw.doodle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import doodle.DoodleParams;

/**
 * Stand-in for the Doodle library's editor (not served). It shows the picture of "key_doodle_params"
 * (a blank canvas without one), draws the finger's strokes in paintColor at paintUnitSize, and
 * "保存" writes the result as a PNG and returns its path under "key_image_path" with RESULT_OK;
 * a picture that cannot be read, or a failed write, returns RESULT_ERROR (-111).
 */
public class DoodleActivity extends Activity {
    public static final int RESULT_ERROR = -111;

    DoodleSurface surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DoodleParams params = getIntent().getParcelableExtra("key_doodle_params");
        if (params == null) {
            params = new DoodleParams();
        }
        Bitmap bitmap;
        if (params.imagePath == null) {
            bitmap = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
        } else {
            Bitmap decoded = BitmapFactory.decodeFile(params.imagePath);
            if (decoded == null) {
                setResult(RESULT_ERROR, new Intent());
                finish();
                return;
            }
            bitmap = decoded.copy(Bitmap.Config.ARGB_8888, true);
        }
        surface = new DoodleSurface(this, bitmap, params.paintColor, params.paintUnitSize);
        Button save = new Button(this);
        // The only control is this save button; the library's editor also offers pen types,
        // shapes, colours and undo, which this stub lacks.
        save.setText("保存");
        save.setOnClickListener(v -> save());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(save);
        root.addView(surface, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }

    void save() {
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "doodle_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            surface.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra("key_image_path", file.getAbsolutePath()));
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent());
        }
        finish();
    }

    /** Draws each stroke straight into the picture, in view coordinates scaled to the bitmap. */
    static class DoodleSurface extends View {
        final Bitmap bitmap;
        private final Canvas canvas;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        DoodleSurface(Context context, Bitmap bitmap, int color, float size) {
            super(context);
            this.bitmap = bitmap;
            this.canvas = new Canvas(bitmap);
            paint.setColor(color);
            paint.setStrokeWidth(size);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX() * bitmap.getWidth() / Math.max(1, getWidth());
            float y = event.getY() * bitmap.getHeight() / Math.max(1, getHeight());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.reset();
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
                canvas.drawPath(path, paint);
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas target) {
            target.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, getWidth(), getHeight()), null);
        }
    }
}
