/*
 * Pairs an ExoPlayer creator that restores a Timeline from a Bundle by delegating to
 * Timeline.CREATOR with a permissionx callback. That callback shows the generic reason dialog
 * before permissions are requested.
 */
package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

public final class PairedListRestorer implements permissionx.ExplainReasonCallback, Bundleable.Creator<Timeline> {
    public static final PairedListRestorer INSTANCE = new PairedListRestorer();

    @Override
    public Timeline fromBundle(Bundle bundle) {
        return Timeline.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onExplainReason(permissionx.ExplainScope permissionRequest, List list) {
        permissionRequest.showRequestReasonDialog(list, "为了更好的用户体验，请允许我们访问您的系统权限", "好的", "取消");
    }
}
