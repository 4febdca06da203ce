package app.editor.listeners;

import java.util.List;

import lj.a_2;
import oj.c_2;
import zj.g_2;

public final class PermissionRationaleListener implements a_2 {
    public final PermissionHostActivity host;

    public PermissionRationaleListener(PermissionHostActivity hostActivity) {
        this.host = hostActivity;
    }

    /**
     * Shows a storage-permission notice about editing photos, then passes the denied list on with
     * text about saving photos.
     */
    @Override
    public final void c(c_2 request, List deniedPermissions) {
        g_2 dialog = g_2.a(this.host.activity);
        dialog.f("隐私权限提示");
        dialog.d("为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间");
        dialog.b(-65536);
        dialog.g();
        request.a(deniedPermissions, "为了能够保存照片，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
