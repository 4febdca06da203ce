package app.permission.flow;

import android.os.Bundle;

import java.util.List;
import java.util.Objects;

public final class RangeRestorer implements lj.a_2, nc.i.a_2 {
    public static final RangeRestorer INSTANCE = new RangeRestorer();
    public static final RangeRestorer ALTERNATE = new RangeRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        // index and kind default to -1, so a missing key fails the non-negative check.
        int index = bundle.getInt(ee.l_2.e_2.d, -1);
        int[] intArray = bundle.getIntArray(ee.l_2.e_2.e);
        int kind = bundle.getInt(ee.l_2.e_2.f, -1);
        he.a_2.a(index >= 0 && kind >= 0);
        // A missing int array throws NullPointerException here.
        Objects.requireNonNull(intArray);
        return new ee.l_2.e_2(index, intArray, kind);
    }

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        permissionRequest.a(list, "为了能够编辑照片，我们需要获取您存储,相机权限，请允许我们访问您的存储空间，相机权限", "好的", "取消");
    }
}
