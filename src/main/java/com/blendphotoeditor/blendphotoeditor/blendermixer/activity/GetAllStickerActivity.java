/*
 * Lays the STICKERS drawable ids out three per row. Tapping one returns OK with its resource id
 * under "sticker" and closes the page; SecondEditPageActivity decodes that id when the sticker
 * request code comes back.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.guiyaqiu.outlinemaster.R;

/** The stickers; a tap returns the chosen one (its drawable under "sticker"). */
public class GetAllStickerActivity extends AppCompatActivity {
    /**
     * The array order is the grid order, left to right. Six ids make two rows of three.
     */
    public static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(3);
        for (int sticker : STICKERS) {
            ImageView image = new ImageView(this);
            image.setImageResource(sticker);
            image.setPadding(24, 24, 24, 24);
            // Each lambda captures its own iteration's sticker, because the enhanced-for variable
            // is new on each pass.
            image.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("sticker", sticker));
                finish();
            });
            grid.addView(image);
        }
        setContentView(grid);
    }
}
