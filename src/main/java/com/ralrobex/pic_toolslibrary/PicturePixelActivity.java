/*
 * Keeps the picked picture's path and bitmap and shows the picture; saving is handed to a listener
 * that receives this activity. PixelateThread averages the picture into blocks with Mosaic.blocks
 * and writes it as a JPEG. It then posts the preview update and a toast back to the main thread
 * through its handler.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.clicklisteners.CopyClickListener;
import app.clicklisteners.UrlEncodeClickListener;
import utils.PathUtils;

/**
 * 像素画: pick a picture and save it pixelated at the seek bar's block size.
 */
public class PicturePixelActivity extends PickActivity {
    /** The views that the save step reads. */
    public static final class Binding {
        /**
         * Block size in pixels, from 0 to 64 and starting at 12; PixelateThread raises values
         * below 2 to 2.
         */
        public final SeekBar pixelSizeSeekBar;

        Binding(SeekBar pixelSizeSeekBar) {
            this.pixelSizeSeekBar = pixelSizeSeekBar;
        }
    }

    public Binding binding;
    /** The picked picture's path; null until one is picked. */
    public String sourceImage;
    public Bitmap originalBitmap;
    /**
     * Bound to the main looper, so runnables posted from PixelateThread run on the UI thread,
     * where views may be changed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("返回", new UrlEncodeClickListener(this, 2));
        button("选择图片", v -> pickPicture(0));
        SeekBar size = new SeekBar(this);
        size.setMax(64);
        size.setProgress(12);
        binding = new Binding(size);
        column.addView(size);
        button("保存", new CopyClickListener(this, 2));
        preview = new ImageView(this);
        column.addView(preview);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        sourceImage = path;
        originalBitmap = bitmap;
        preview.setImageBitmap(bitmap);
    }

    /** Where the next pixelated picture goes. */
    public File outputFile() {
        // Millisecond timestamps give each save a new name, so saves only overwrite each other if
        // two land in the same millisecond.
        return new File(PathUtils.getExternalAppPicturesPath(), "pixel_" + System.currentTimeMillis() + ".jpg");
    }

    /** Pixelates a picture into a file off the main thread, then shows it. */
    public class PixelateThread extends Thread {
        private final Handler handler;
        private final Bitmap bitmap;
        private final File file;
        private final int size;

        public PixelateThread(Handler handler, Bitmap bitmap, File file, int size) {
            this.handler = handler;
            this.bitmap = bitmap;
            this.file = file;
            // Clamped to at least 2: a size of 0 would make Mosaic.blocks loop forever, and 1
            // would return the picture unchanged.
            this.size = Math.max(2, size);
        }

        @Override
        public void run() {
            // Block averaging and JPEG encoding run on this worker thread, which keeps the UI
            // responsive for large pictures.
            Bitmap pixelated = Mosaic.blocks(bitmap, size);
            try (FileOutputStream out = new FileOutputStream(file)) {
                pixelated.compress(Bitmap.CompressFormat.JPEG, 95, out);
                // Views are touched only inside the posted runnable; the toast reports the full
                // saved path.
                handler.post(() -> {
                    preview.setImageBitmap(pixelated);
                    Toast.makeText(PicturePixelActivity.this, "已保存到 " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                });
            } catch (IOException e) {
                // A failed open or write shows only a toast, and the preview keeps the previous
                // picture.
                handler.post(() -> Toast.makeText(PicturePixelActivity.this, "保存失败", Toast.LENGTH_SHORT).show());
            }
        }
    }
}
