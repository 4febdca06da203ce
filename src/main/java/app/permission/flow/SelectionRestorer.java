package app.permission.flow;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

import nc.b2_2;

public final class SelectionRestorer implements lj.a_2, nc.i.a_2 {
    public static final SelectionRestorer INSTANCE = new SelectionRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        // A missing key returns the shared b2_2.b_2.b instead of building a new object.
        ArrayList<Integer> ints = bundle.getIntegerArrayList(b2_2.b_2.c);
        if (ints == null) {
            return b2_2.b_2.b;
        }
        SparseBooleanArray flags = new SparseBooleanArray();
        for (int i = 0; i < ints.size(); i++) {
            // Every stored int becomes a true flag; append is cheapest when the ints ascend.
            flags.append(ints.get(i).intValue(), true);
        }
        return new b2_2.b_2(new he.q_2(flags, null), null);
    }

    @Override
    public void c(oj.c_2 permissionRequest, List list) {
        permissionRequest.a(list, "为了更好的用户体验，请允许我们访问您的系统权限", "好的", "取消");
    }
}
