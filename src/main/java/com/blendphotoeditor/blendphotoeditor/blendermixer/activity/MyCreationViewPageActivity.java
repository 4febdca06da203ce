/*
 * Decodes the file named by the "path" extra into an image that fills the height under a delete
 * button. The delete listener receives this activity. The public intent and screenWidth fields let
 * code holding the activity read the launching intent (with its path) and the screen width in
 * pixels.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.listeners.DeleteDialogClickListener;

/** Shows a saved creation (the "path" extra), which can be deleted. */
public class MyCreationViewPageActivity extends AppCompatActivity {
    public Intent intent;
    public int screenWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        ImageView image = new ImageView(this);
        // If the path cannot be decoded, decodeFile gives null and the image stays empty.
        image.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("path")));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new DeleteDialogClickListener(this));
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(delete);
        column.addView(image, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(column);
    }
}
