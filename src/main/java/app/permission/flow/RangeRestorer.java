/*
 * Pairs an ExoPlayer creator that restores a DefaultTrackSelector.SelectionOverride through its
 * CREATOR with a permissionx reason callback. That dialog asks for storage and camera access for
 * photo editing; the class holds no fields.
 */
package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

public final class RangeRestorer implements permissionx.ExplainReasonCallback, Bundleable.Creator<DefaultTrackSelector.SelectionOverride> {
    public static final RangeRestorer INSTANCE = new RangeRestorer();
    public static final RangeRestorer ALTERNATE = new RangeRestorer();

    @Override
    public DefaultTrackSelector.SelectionOverride fromBundle(Bundle bundle) {
        return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onExplainReason(permissionx.ExplainScope permissionRequest, List list) {
        permissionRequest.showRequestReasonDialog(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }
}
