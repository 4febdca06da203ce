package app.permission.flow;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Tracks;

import java.util.List;

public final class ParcelableListRestorer implements lj.a_2, Bundleable.Creator<Tracks> {
    public static final ParcelableListRestorer INSTANCE = new ParcelableListRestorer();

    @Override
    public Tracks fromBundle(Bundle bundle) {
        return Tracks.CREATOR.fromBundle(bundle);
    }

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        permissionRequest.a(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }
}
