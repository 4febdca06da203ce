/*
 * Pairs an ExoPlayer creator that rebuilds a Player.PositionInfo through its own CREATOR with a
 * permissionx callback. That callback shows the go-to-settings dialog for the permissions it is
 * given.
 */
package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;

import java.util.List;

public final class ParamsRestorer implements permissionx.ForwardToSettingsCallback, Bundleable.Creator<Player.PositionInfo> {
    public static final ParamsRestorer INSTANCE = new ParamsRestorer();
    /**
     * The second instance is stateless like the first, so the two can be used interchangeably.
     */
    public static final ParamsRestorer ALTERNATE = new ParamsRestorer();

    @Override
    public Player.PositionInfo fromBundle(Bundle bundle) {
        return Player.PositionInfo.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onForwardToSettings(permissionx.ForwardScope settingsRequest, List permissions) {
        settingsRequest.showForwardToSettingsDialog(permissions, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
