package app.permission.flow;

import com.base.toolslibrary.activity.fangda.FangDaImgActivity;

import java.util.List;

/**
 * Holds no state, so both instances behave identically; c() shows the rationale dialog, b() the
 * go-to-settings dialog.
 */
public final class FangDaRationale implements lj.b_2, lj.a_2 {
    public static final FangDaRationale INSTANCE = new FangDaRationale();
    public static final FangDaRationale ALTERNATE = new FangDaRationale();

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        int requestCode = FangDaImgActivity.REQUEST_CODE;
        permissionRequest.a(list, "为了更好的用户体验，请允许我们访问您的系统权限", "好的", "取消");
    }

    @Override
    public void b(oj.d_2 settingsRequest, List list) {
        settingsRequest.a(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
