/*
 * Holds the two pictures of the hiding tool: a pick made with which 0 becomes the cover, and any
 * other becomes the secret, each shown in one half of a row. The permission callback decides which
 * of the two the next pick fills. Both buttons are handed to listeners that receive this activity.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.clicklisteners.ConversionClickListener;
import app.clicklisteners.EatClickListener;
import app.privacy.PrivacyPermissions;

/**
 * 图片隐藏: pick a cover picture and a secret picture, then save the cover with the secret hidden
 * in the low bits of its colours.
 */
public class PictureHideActivity extends PickActivity {
    /**
     * Set when a picture arrives and never cleared, so once a cover exists, every later granted
     * pick goes to the secret.
     */
    public boolean firstImagePicked;
    public boolean secondImagePicked;
    public Bitmap cover;
    public Bitmap secret;
    public ImageView coverView;
    public ImageView secretView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column();
        button("选择图片", new ConversionClickListener(this, 2));
        button("隐藏并保存", new EatClickListener(this, 2));
        LinearLayout pictures = new LinearLayout(this);
        coverView = new ImageView(this);
        secretView = new ImageView(this);
        // A width of 0 with weight 1 on each view splits the row evenly between the two 400 px
        // tall previews.
        pictures.addView(coverView, new LinearLayout.LayoutParams(0, 400, 1));
        pictures.addView(secretView, new LinearLayout.LayoutParams(0, 400, 1));
        column.addView(pictures);
    }

    @Override
    protected void onPicked(int which, String path, Bitmap bitmap) {
        // which comes back from the request code: pickPicture(0) uses REQUEST_PICK and
        // pickPicture(1) uses REQUEST_PICK + 1.
        if (which == 0) {
            cover = bitmap;
            firstImagePicked = true;
            coverView.setImageBitmap(bitmap);
        } else {
            secret = bitmap;
            secondImagePicked = true;
            secretView.setImageBitmap(bitmap);
        }
    }

    /** The storage answer for picking: the cover first, then the secret picture. */
    public static class PermissionCallback implements PrivacyPermissions.Companion.PermissionListener {
        private final PictureHideActivity activity;

        public PermissionCallback(PictureHideActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGranted() {
            // Picks the cover while none has been chosen, otherwise the secret; a new secret pick
            // replaces the previous one.
            activity.pickPicture(activity.firstImagePicked ? 1 : 0);
        }

        @Override
        public void onDenied() {
            Toast.makeText(activity, "没有存储权限，无法选择图片", Toast.LENGTH_SHORT).show();
        }
    }
}
