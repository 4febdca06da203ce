package li;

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
 * Stand-in for XXPermissions' request builder (not served): b adds a permission, d asks the
 * platform for the missing ones (at once when all are held) and reports granted or denied;
 * e opens the app's page in the system settings.
 */
public class h_2 {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    public h_2(Context context) {
        this.context = context;
    }

    public h_2 b(String permission) {
        permissions.add(permission);
        return this;
    }

    public void d(b_2 callback) {
        if (missing().isEmpty()) {
            callback.b(new ArrayList<>(permissions), true);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        activity.getActivityResultRegistry().register("xxpermissions_" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    List<String> denied = missing();
                    List<String> granted = new ArrayList<>(permissions);
                    granted.removeAll(denied);
                    if (denied.isEmpty()) {
                        callback.b(granted, true);
                        return;
                    }
                    if (!granted.isEmpty()) {
                        callback.b(granted, false);
                    }
                    boolean never = true;
                    for (String p : denied) {
                        never &= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                    }
                    callback.a(denied, never);
                }).launch(missing().toArray(new String[0]));
    }

    public static void e(Activity activity, List<String> permissions) {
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
