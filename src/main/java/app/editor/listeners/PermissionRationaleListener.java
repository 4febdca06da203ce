/*
 * Explains a storage permission request after a denial. It flashes an Alerter banner on the host's
 * activity, then asks the scope to show its reason dialog for the denied permissions, with confirm
 * and cancel labels.
 */
package app.editor.listeners;

import java.util.List;

import permissionx.ExplainReasonCallback;
import permissionx.ExplainScope;
import alerter.Alerter;

public final class PermissionRationaleListener implements ExplainReasonCallback {
    public final PermissionHostActivity host;

    public PermissionRationaleListener(PermissionHostActivity hostActivity) {
        this.host = hostActivity;
    }

    @Override
    public final void onExplainReason(ExplainScope request, List deniedPermissions) {
        Alerter dialog = Alerter.create(this.host.activity);
        dialog.setTitle("隐私权限提示");
        dialog.setText("为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间");
        // -65536 is 0xFFFF0000, opaque red.
        dialog.setBackgroundColorInt(-65536);
        dialog.show();
        request.showRequestReasonDialog(deniedPermissions, "为了能够保存照片，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
