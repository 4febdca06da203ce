package oj;

import java.util.List;

/** Stand-in for PermissionX's ExplainScope: shows the reason dialog; agreeing asks the platform. */
public class c_2 {
    private final PermissionRequest request;

    c_2(PermissionRequest request) {
        this.request = request;
    }

    public void a(List<String> permissions, String message, String positive, String negative) {
        request.showDialog(message, positive, negative, () -> request.requestNow(permissions));
    }
}
