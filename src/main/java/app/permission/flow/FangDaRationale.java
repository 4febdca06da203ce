/*
 * Supplies the two dialogs of a permissionx request flow: one explaining why permissions are
 * needed before asking, and one directing the user to system settings. Each callback forwards the
 * permission list it receives unchanged, with fixed Chinese text and confirm and cancel labels.
 */
package app.permission.flow;

import com.base.toolslibrary.activity.fangda.FangDaImgActivity;

import java.util.List;

/**
 * Holds no state, so both instances behave identically; onExplainReason shows the rationale
 * dialog, onForwardToSettings the go-to-settings dialog.
 */
public final class FangDaRationale implements permissionx.ForwardToSettingsCallback, permissionx.ExplainReasonCallback {
    public static final FangDaRationale INSTANCE = new FangDaRationale();
    public static final FangDaRationale ALTERNATE = new FangDaRationale();

    @Override
    public void onExplainReason(permissionx.ExplainScope permissionRequest, List list) {
        int requestCode = FangDaImgActivity.REQUEST_CODE;
        // The list passed here is the set permissionx asks for again if the user confirms the
        // dialog.
        permissionRequest.showRequestReasonDialog(list, "为了更好的用户体验，请允许我们访问您的系统权限", "好的", "取消");
    }

    @Override
    public void onForwardToSettings(permissionx.ForwardScope settingsRequest, List list) {
        settingsRequest.showForwardToSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
