package permissionx;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/** Stand-in for PermissionX's ForwardScope: agreeing opens the app's page in the system settings. */
public class ForwardScope {
    private final PermissionRequest request;

    ForwardScope(PermissionRequest request) {
        this.request = request;
    }

    public void showForwardToSettingsDialog(List<String> permissions, String message, String positive, String negative) {
        request.showDialog(message, positive, negative, () -> {
            // Reports at once; PermissionX reports after the user returns from settings.
            request.activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", request.activity.getPackageName(), null)));
            request.finish();
        });
    }
}
