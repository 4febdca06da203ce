package li;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback (not served): b = granted, a = denied. */
public interface b_2 {
    void b(List<String> permissions, boolean allGranted);

    void a(List<String> permissions, boolean doNotAskAgain);
}
