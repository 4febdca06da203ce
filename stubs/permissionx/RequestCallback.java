package permissionx;

import java.util.List;

/** Stand-in for PermissionX's RequestCallback (not served): the final result of a request. */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
