package app.permission.flow;

import android.os.Bundle;

import java.util.List;

import nc.q2_2;

import pg.f0_2;

public final class PairedListRestorer implements lj.a_2, nc.i.a_2 {
    public static final PairedListRestorer INSTANCE = new PairedListRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        q2_2 instance = q2_2.a;
        pg.p_2 firstList = q2_2.a(q2_2.d_2.O, he.b_2.a(bundle, q2_2.b));
        pg.p_2 secondList = q2_2.a(q2_2.b_2.n, he.b_2.a(bundle, q2_2.c));
        int[] intArray = bundle.getIntArray(q2_2.d);
        if (intArray == null) {
            // No stored order: use the natural order of the first list
            f0_2 regularList = (f0_2) firstList;
            // Builds 0 to d-1 in order, e.g. d of 3 gives {0, 1, 2}.
            intArray = new int[regularList.d];
            for (int i = 0; i < regularList.d; i++) {
                intArray[i] = i;
            }
        }
        return new q2_2.c_2(firstList, secondList, intArray);
    }

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        permissionRequest.a(list, "为了更好的用户体验，请允许我们访问您的系统权限", "好的", "取消");
    }
}
