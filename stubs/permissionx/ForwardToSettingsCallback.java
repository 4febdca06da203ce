package permissionx;

import java.util.List;

/** Stand-in for PermissionX's ForwardToSettingsCallback (not served): for permissions denied for good. */
public interface ForwardToSettingsCallback {
    void onForwardToSettings(ForwardScope scope, List<String> deniedList);
}
