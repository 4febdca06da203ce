package permissionx;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

/** Stand-in for PermissionX's entry point (not served): names the permissions of one request. */
public class PermissionBuilder {
    private final FragmentActivity activity;

    public PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequest permissions(String... permissions) {
        return new PermissionRequest(activity, Arrays.asList(permissions));
    }
}
