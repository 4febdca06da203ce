/*
 * Combines two unrelated roles on one stateless object: an ExoPlayer Bundleable creator that
 * rebuilds a Timeline.Period by delegating to that class's own CREATOR, and a permissionx callback
 * that shows the fixed go-to-settings dialog.
 */
package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;

import java.util.List;

public final class FlagsRestorer implements permissionx.ForwardToSettingsCallback, Bundleable.Creator<Timeline.Period> {
    public static final FlagsRestorer INSTANCE = new FlagsRestorer();
    public static final FlagsRestorer ALTERNATE = new FlagsRestorer();

    @Override
    public Timeline.Period fromBundle(Bundle bundle) {
        return Timeline.Period.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onForwardToSettings(permissionx.ForwardScope settingsRequest, List list) {
        settingsRequest.showForwardToSettingsDialog(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
