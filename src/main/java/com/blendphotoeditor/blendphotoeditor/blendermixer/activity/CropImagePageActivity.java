/*
 * Shows the static FirstEditPageActivity.sourceBitmap in a cropper under back and done buttons.
 * The two listeners receive this activity and can reach the crop view through the public
 * cropImageView field. The static bitmap has to be set before this page starts;
 * FirstEditPageActivity does that just before launching it.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.canhub.cropper.CropImageView;

import app.editor.listeners.CropBackClickListener;
import app.editor.listeners.CropDoneClickListener;

/** Crops the picked photo; done hands the cropped picture back to the first page. */
public class CropImagePageActivity extends AppCompatActivity {
    public CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropImageView = new CropImageView(this);
        cropImageView.setImageBitmap(FirstEditPageActivity.sourceBitmap);
        LinearLayout buttons = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new CropBackClickListener(this));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new CropDoneClickListener(this));
        buttons.addView(back);
        buttons.addView(done);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(buttons);
        // The cropper gets all the height below the button row.
        column.addView(cropImageView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(column);
    }
}
