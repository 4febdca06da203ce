/*
 * Runs the first half of the editing flow through request codes and static bitmaps rather than
 * intent extras. The pick button calls askStorage. Once the read-storage permission is granted,
 * the selector opens with REQUEST_PICK, and its first path is decoded into sourceBitmap before the
 * crop page starts with REQUEST_CROP. An OK crop result with croppedBitmap set makes that bitmap
 * the new sourceBitmap and opens the second page, which reads the same static field.
 */
package com.blendphotoeditor.blendphotoeditor.blendermixer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

import app.editor.listeners.FirstEditBackClickListener;
import app.editor.listeners.PermissionHostActivity;
import app.editor.listeners.PermissionRationaleListener;
import app.permission.flow.FlagsRestorer;
import permissionx.PermissionBuilder;
import permissionx.PermissionRequest;

/**
 * The photo editor's first page: pick a photo (after the storage permission), crop it, then edit
 * it on the second page.
 */
public class FirstEditPageActivity extends AppCompatActivity {
    /**
     * onActivityResult tells the picker's result from the cropper's by these codes, so they must
     * differ.
     */
    static final int REQUEST_PICK = 1;
    static final int REQUEST_CROP = 2;

    /**
     * instance is set in onCreate so other classes can reach this page. The bitmaps are static so
     * the crop and second pages can share them without passing them in intents.
     */
    public static FirstEditPageActivity instance;
    public static Bitmap sourceBitmap;
    public static Bitmap croppedBitmap;

    ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new FirstEditBackClickListener(this));
        Button pick = new Button(this);
        pick.setText("选择照片");
        pick.setOnClickListener(v -> askStorage());
        preview = new ImageView(this);
        column.addView(back);
        column.addView(pick);
        column.addView(preview);
        setContentView(column);
    }

    /** Storage first, with the editor's rationale; granted opens the picker. */
    void askStorage() {
        PermissionRequest request = new PermissionBuilder(this).permissions("android.permission.READ_EXTERNAL_STORAGE");
        request.forceRequest = true;
        request.rationale = new PermissionRationaleListener(new PermissionHostActivity(this));
        request.settingsCallback = FlagsRestorer.INSTANCE;
        // The callback receives the overall result plus the granted and denied lists. Only the
        // denied list is shown, printed through the list's toString.
        request.start((granted, grantedList, deniedList) -> {
            if (granted) {
                startActivityForResult(new Intent(this, ImageSelectorActivity.class), REQUEST_PICK);
            } else {
                Toast.makeText(this, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result stops here. Backing out of the cropper therefore leaves the picked
        // photo in sourceBitmap and in the preview.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK && data != null) {
            // The selector returns paths under "select_result". Only the first one is used, so a
            // multi-pick keeps a single photo.
            ArrayList<String> picked = data.getStringArrayListExtra("select_result");
            if (picked != null && !picked.isEmpty()) {
                // decodeFile returns null for a file it cannot decode, which leaves the preview
                // empty.
                sourceBitmap = BitmapFactory.decodeFile(picked.get(0));
                preview.setImageBitmap(sourceBitmap);
                startActivityForResult(new Intent(this, CropImagePageActivity.class), REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_CROP && croppedBitmap != null) {
            // Overwriting sourceBitmap makes the cropped picture the base that the second page
            // shows, filters and restores.
            sourceBitmap = croppedBitmap;
            startActivity(new Intent(this, SecondEditPageActivity.class));
        }
    }
}
