/*
 * Pairs an ExoPlayer creator that rebuilds Player.Commands through its CREATOR with a permissionx
 * reason callback. That callback shows the generic request-reason dialog with fixed confirm and
 * cancel labels.
 */
package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

import java.util.List;

public final class SelectionRestorer implements permissionx.ExplainReasonCallback, Bundleable.Creator<Player.Commands> {
    public static final SelectionRestorer INSTANCE = new SelectionRestorer();

    @Override
    public Player.Commands fromBundle(Bundle bundle) {
        return Player.Commands.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onExplainReason(permissionx.ExplainScope permissionRequest, List list) {
        permissionRequest.showRequestReasonDialog(list, "为了更好的用户体验，请允许我们访问您的系统权限", "好的", "取消");
    }
}
