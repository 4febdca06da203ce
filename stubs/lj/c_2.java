package lj;

import java.util.List;

/** Stand-in for PermissionX's RequestCallback (not served): the final result of a request. */
public interface c_2 {
    void c(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
