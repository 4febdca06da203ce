package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import utils.PathUtils;

/**
 * The common part of the picture tools: picking a picture with the image selector, a column of
 * views, and writing a result picture into the app's pictures folder.
 */
public abstract class PickActivity extends AppCompatActivity {
    public static final int REQUEST_PICK = 300;

    protected LinearLayout column;

    /** Called with the path and the decoded picture of each pick. */
    protected abstract void onPicked(int which, String path, Bitmap bitmap);

    public void pickPicture(int which) {
        imageselector.RequestConfig config = new imageselector.RequestConfig();
        config.isSingle = true;
        config.requestCode = REQUEST_PICK + which;
        startActivityForResult(new Intent(this, ImageSelectorActivity.class).putExtra("key_config", config), REQUEST_PICK + which);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> picked = data == null ? null : data.getStringArrayListExtra("select_result");
        if (requestCode >= REQUEST_PICK && picked != null && !picked.isEmpty()) {
            Bitmap bitmap = BitmapFactory.decodeFile(picked.get(0));
            if (bitmap == null) {
                Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
            } else {
                onPicked(requestCode - REQUEST_PICK, picked.get(0), bitmap);
            }
        }
    }

    /** A column of views for this screen's content. */
    protected LinearLayout column() {
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
        return column;
    }

    protected Button button(String title, android.view.View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(title);
        button.setOnClickListener(listener);
        column.addView(button);
        return button;
    }

    /** Writes the picture as a JPEG named after the tool into the app's pictures folder. */
    public File save(Bitmap bitmap, String name) throws IOException {
        File file = new File(PathUtils.getExternalAppPicturesPath(), name + "_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
