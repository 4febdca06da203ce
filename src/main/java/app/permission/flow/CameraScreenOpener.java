package app.permission.flow;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import java.util.List;

/**
 * Result of the storage and camera request of a one-stroke button: granted opens that camera
 * screen, denied lists the refused permissions.
 */
public final class CameraScreenOpener implements permissionx.RequestCallback {
    private final Activity activity;
    private final Class<? extends Activity> screen;

    public CameraScreenOpener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onResult(boolean granted, List permissions, List deniedPermissions) {
        if (granted) {
            activity.startActivity(new Intent(activity, screen));
        } else {
            Toast.makeText(activity, "这些权限被拒绝: " + deniedPermissions, Toast.LENGTH_LONG).show();
        }
    }
}
