package app.permission.flow;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import nc.r2_2;

import pg.f0_2;

public final class ParcelableListRestorer implements lj.a_2, nc.i.a_2 {
    public static final ParcelableListRestorer INSTANCE = new ParcelableListRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        ArrayList<Bundle> parcelableArrayList = bundle.getParcelableArrayList(r2_2.c);
        // f0_2.e is used when the key is absent; otherwise every stored bundle goes through
        // he.c_2.a.
        pg.p_2 groups = f0_2.e;
        if (parcelableArrayList != null) {
            groups = he.c_2.a(r2_2.a_2.k, parcelableArrayList);
        }
        return new r2_2(groups);
    }

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        permissionRequest.a(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }
}
