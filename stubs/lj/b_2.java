package lj;

import java.util.List;

/** Stand-in for PermissionX's ForwardToSettingsCallback (not served): for permissions denied for good. */
public interface b_2 {
    void b(oj.d_2 scope, List<String> deniedList);
}
