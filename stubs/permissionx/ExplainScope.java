package permissionx;

import java.util.List;

/** Stand-in for PermissionX's ExplainScope: shows the reason dialog; agreeing asks the platform. */
public class ExplainScope {
    private final PermissionRequest request;

    ExplainScope(PermissionRequest request) {
        this.request = request;
    }

    public void showRequestReasonDialog(List<String> permissions, String message, String positive, String negative) {
        request.showDialog(message, positive, negative, () -> request.requestNow(permissions));
    }
}
