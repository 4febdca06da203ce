/*
 * Pairs an ExoPlayer creator for StarRating, delegating to StarRating.CREATOR, with a permissionx
 * reason callback. Unlike the photo-editing variants, its dialog text mentions storage access only
 * and not the camera.
 */
package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.StarRating;

import java.util.List;

public final class SizedParamsRestorer implements permissionx.ExplainReasonCallback, Bundleable.Creator<StarRating> {
    public static final SizedParamsRestorer INSTANCE = new SizedParamsRestorer();
    public static final SizedParamsRestorer ALTERNATE = new SizedParamsRestorer();

    @Override
    public StarRating fromBundle(Bundle bundle) {
        return StarRating.CREATOR.fromBundle(bundle);
    }

    @Override
    public void onExplainReason(permissionx.ExplainScope permissionRequest, List list) {
        permissionRequest.showRequestReasonDialog(list, "为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
