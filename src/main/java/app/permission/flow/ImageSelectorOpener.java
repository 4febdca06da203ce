/*
 * Handles a permission result for the image-selector click listener. When the request is granted
 * it builds a single-image selector config with preview and camera enabled, then starts
 * ImageSelectorActivity for a result; when denied it shows a long toast listing the denied
 * permissions.
 */
package app.permission.flow;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import cn.hzw.doodledemo.ToolsMainActivity;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.List;
import java.util.Objects;

public final class ImageSelectorOpener implements permissionx.RequestCallback {
    public final ToolsMainActivity.ImageSelectorClickListener host;

    public ImageSelectorOpener(ToolsMainActivity.ImageSelectorClickListener listener) {
        this.host = listener;
    }

    @Override
    public final void onResult(boolean granted, List permissions, List deniedPermissions) {
        ToolsMainActivity.ImageSelectorClickListener listener = this.host;
        // Fails with NullPointerException before any branch if the handler was built with a null
        // listener.
        Objects.requireNonNull(listener);
        if (granted) {
            imageselector.RequestConfig config = new imageselector.RequestConfig();
            config.isSingle = true;
            config.canPreview = true;
            config.useCamera = true;
            ComponentActivity activity = listener.activity;
            // The config carries the same request code, 100, that is passed to
            // startActivityForResult below, so the two values must be changed together.
            config.requestCode = 100;
            int selectorConstant = ImageSelectorActivity.m0;
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra("key_config", config);
            // The selection comes back to this activity's onActivityResult with requestCode 100.
            activity.startActivityForResult(intent, 100);
        } else {
            Toast.makeText(listener.activity, "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
        }
    }
}
