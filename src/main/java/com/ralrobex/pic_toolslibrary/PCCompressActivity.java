/*
 * A picture-compression screen: picking stores the source file and bitmap, then shows the picture
 * and its file size; the compress button is handed to a listener that receives this activity.
 * ImageCompressor holds the scaling and encoding settings. It scales a decoded picture down to fit
 * its bounds without enlarging it and writes the result in its format and quality into its
 * directory.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import app.listeners.CompressClickListener;
import app.listeners.StateToggleClickListener;
import app.privacy.MediaScanHelper;
import app.privacy.PrivacyPermissions;

/**
 * 图片压缩: pick a picture, choose the JPEG quality, compress it into files/toolsbox/compress/ and
 * see the result and its size.
 */
public class PCCompressActivity extends PickActivity {
    /** The views that the compress step reads and writes. */
    public static final class Binding {
        public final SeekBar qualityBar;
        public final ImageView previewImage;
        public final TextView sizeText;

        /**
         * The bar spans 0–100, the quality range Bitmap.compress accepts, and starts at 80.
         */
        Binding(Context context) {
            qualityBar = new SeekBar(context);
            qualityBar.setMax(100);
            qualityBar.setProgress(80);
            previewImage = new ImageView(context);
            sizeText = new TextView(context);
        }
    }

    public Binding binding;
    public Bitmap sourceBitmap;
    public File sourceFile;
    public File compressedFile;
    public MediaScanHelper mediaScanHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new Binding(this);
        column();
        button("选择图片", new StateToggleClickListener(this, 1));
        column.addView(binding.qualityBar);
        button("压缩", new CompressClickListener(this, 1));
        column.addView(binding.sizeText);
        column.addView(binding.previewImage);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        sourceFile = new File(path);
        sourceBitmap = bitmap;
        binding.previewImage.setImageBitmap(bitmap);
        // File.length() gives 0 for a path that can't be read, so the text then shows 0B.
        binding.sizeText.setText(String.format("Size : %s", formatSize(sourceFile.length())));
    }

    /** A byte count as B, KB or MB with two decimals. */
    public String formatSize(long size) {
        // Worked values: 1023 gives "1023B", 1536 gives "1.50KB" and 5242880 gives "5.00MB";
        // Locale.US keeps the decimal separator a dot whatever the device language is.
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        }
        return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024.0);
    }

    /** The storage answer for picking: granted opens the picker. */
    public class PermissionCallback implements PrivacyPermissions.Companion.PermissionListener {
        @Override
        public void onGranted() {
            // As an inner class it calls this activity's picker directly; the result comes back
            // through onPicked with which 0.
            pickPicture(0);
        }

        @Override
        public void onDenied() {
            Toast.makeText(PCCompressActivity.this, "没有存储权限，无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    /** Scales a picture to fit maxWidth × maxHeight and writes it in compressFormat at quality. */
    public static class ImageCompressor {
        public float maxWidth = 612f;
        public float maxHeight = 816f;
        public int quality = 80;
        public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        public String fileName;
        public String destinationDirectoryPath;

        public ImageCompressor(Context context, Object options) {
            destinationDirectoryPath = context.getCacheDir().getAbsolutePath();
        }

        public File compressToFile(File source) throws IOException {
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
            // The scale is the tighter of the two ratios, capped at 1 so pictures are never
            // enlarged: 1224×1632 gives min(0.5, 0.5) = 0.5 and becomes 612×816, while 300×200
            // keeps its size.
            float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
            // Math.max(1, …) stops a side from rounding to 0, which createScaledBitmap rejects;
            // for example, a 5000×2 strip scales by 0.1224 and its height would round to 0.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            File dir = new File(destinationDirectoryPath);
            dir.mkdirs();
            // Without fileName the source's own name is reused, and an existing file with that
            // name is overwritten.
            File out = new File(dir, fileName == null ? source.getName() : fileName);
            // try-with-resources closes the stream even when writing fails; the IOException still
            // reaches the caller.
            try (FileOutputStream stream = new FileOutputStream(out)) {
                scaled.compress(compressFormat, quality, stream);
            }
            return out;
        }
    }
}
