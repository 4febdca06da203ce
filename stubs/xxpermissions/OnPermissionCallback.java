package xxpermissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback (not served): onGranted and onDenied. */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
