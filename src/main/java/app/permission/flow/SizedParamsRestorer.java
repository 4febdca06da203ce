package app.permission.flow;

import android.os.Bundle;

import java.util.List;

import nc.f2_2;
import nc.m2_2;

public final class SizedParamsRestorer implements lj.a_2, nc.i.a_2 {
    public static final SizedParamsRestorer INSTANCE = new SizedParamsRestorer();
    public static final SizedParamsRestorer ALTERNATE = new SizedParamsRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        String countKey = m2_2.e;
        // Passes he.a_2.a whether the stored f2_2.a int equals 2.
        he.a_2.a(bundle.getInt(f2_2.a, -1) == 2);
        // count falls back to 5 when absent.
        int count = bundle.getInt(m2_2.e, 5);
        float value = bundle.getFloat(m2_2.f, -1.0f);
        // -1 means no value was stored
        return value == -1.0f ? new m2_2(count) : new m2_2(count, value);
    }

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        permissionRequest.a(list, "为了能够编辑照片，我们需要获取您存储权限，请允许我们访问您的存储空间", "好的", "取消");
    }
}
