/*
 * Mosaics a picked picture live: picking, and every change of the block-size bar, recompute the
 * preview with Mosaic.blocks, and the latest result is kept in blurred. The back and save buttons
 * are handed to listeners that receive this activity.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.web.BlurPictureClickListener;
import app.web.UserAgreementClickListener;

/**
 * 马赛克: pick a picture, see it as a mosaic of the chosen block size, save the mosaic.
 */
public class ToolsPictureBlurActivity extends PickActivity {
    public Bitmap blurSource;
    public Bitmap blurred;
    public SeekBar blockSize;
    public ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("返回", new BlurPictureClickListener(this, 1));
        button("选择图片", v -> pickPicture(0));
        blockSize = new SeekBar(this);
        blockSize.setMax(64);
        // Blocks range from 0 to 64 px and start at 16; blur() raises values below 2 to 2.
        blockSize.setProgress(16);
        blockSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for each step of a drag and for programmatic changes, recomputing the
                // whole mosaic on the main thread every time.
                blur();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        column.addView(blockSize);
        button("保存", new UserAgreementClickListener(this, 1));
        preview = new ImageView(this);
        column.addView(preview);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        blurSource = bitmap;
        blur();
    }

    void blur() {
        // Nothing is drawn until a picture has been picked, since the bar can move before that.
        if (blurSource != null) {
            // Clamped so that 0 can't stall Mosaic.blocks and 1 doesn't just copy the picture.
            blurred = Mosaic.blocks(blurSource, Math.max(2, blockSize.getProgress()));
            preview.setImageBitmap(blurred);
        }
    }
}
