package permissionx;

import java.util.List;

/** Stand-in for PermissionX's ExplainReasonCallback (not served): explains why before asking. */
public interface ExplainReasonCallback {
    void onExplainReason(ExplainScope scope, List<String> deniedList);
}
