package xxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XXPermissions' request builder (not served): permission adds a permission,
 * request asks the platform for the missing ones (at once when all are held) and reports granted
 * or denied; startPermissionActivity opens the app's page in the system settings.
 */
public class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public XXPermissions(Context context) {
        this.context = context;
    }

    public XXPermissions permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (missing().isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        // Special permissions that need a settings page are asked through the runtime dialog here,
        // unlike XXPermissions.
        activity.getActivityResultRegistry().register("xxpermissions_" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    List<String> denied = missing();
                    List<String> granted = new ArrayList<>(permissions);
                    granted.removeAll(denied);
                    if (denied.isEmpty()) {
                        callback.onGranted(granted, true);
                        return;
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, false);
                    }
                    boolean never = true;
                    for (String p : denied) {
                        never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                    }
                    callback.onDenied(denied, never);
                }).launch(missing().toArray(new String[0]));
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        // The permissions list is ignored here; XXPermissions uses it to pick the settings page
        // for special permissions.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private List<String> missing() {
        List<String> out = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                out.add(p);
            }
        }
        return out;
    }
}
