package permissionx;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for PermissionX's request builder (not served). start() reports at once when every
 * permission is held; otherwise it explains first (when forceRequest and a rationale are set),
 * asks the platform, and sends permissions denied for good to the settings callback.
 */
public class PermissionRequest {
    final FragmentActivity activity;
    private final List<String> permissions;
    public boolean forceRequest;
    public ExplainReasonCallback rationale;
    public ForwardToSettingsCallback settingsCallback;
    private RequestCallback callback;

    public PermissionRequest(FragmentActivity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void start(RequestCallback callback) {
        this.callback = callback;
        List<String> denied = denied();
        if (denied.isEmpty()) {
            finish();
        } else if (forceRequest && rationale != null) {
            rationale.onExplainReason(new ExplainScope(this), denied);
        } else {
            requestNow(denied);
        }
    }

    void requestNow(List<String> asked) {
        String key = "permission_request_" + System.identityHashCode(this);
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        launcher.launch(asked.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        List<String> forever = new ArrayList<>();
        for (String permission : denied()) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                forever.add(permission);
            }
        }
        // Denied permissions that can still be asked get no second explanation here, unlike
        // PermissionX.
        if (!forever.isEmpty() && settingsCallback != null) {
            settingsCallback.onForwardToSettings(new ForwardScope(this), forever);
        } else {
            finish();
        }
    }

    void showDialog(String message, String positive, String negative, Runnable onPositive) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(positive, (d, w) -> onPositive.run())
                .setNegativeButton(negative, (d, w) -> finish())
                .show();
    }

    void finish() {
        List<String> denied = denied();
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        callback.onResult(denied.isEmpty(), granted, denied);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
