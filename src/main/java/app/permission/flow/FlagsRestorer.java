package app.permission.flow;

import android.os.Bundle;

import java.util.List;

import nc.q2_2;

public final class FlagsRestorer implements lj.b_2, nc.i.a_2 {
    public static final FlagsRestorer INSTANCE = new FlagsRestorer();
    public static final FlagsRestorer ALTERNATE = new FlagsRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        int index = bundle.getInt(q2_2.b_2.h, 0);
        // The default is Long.MIN_VALUE + 1, unlike the 0 used for secondValue.
        long firstValue = bundle.getLong(q2_2.b_2.j, -9223372036854775807L);
        long secondValue = bundle.getLong(q2_2.b_2.k, 0L);
        boolean flag = bundle.getBoolean(q2_2.b_2.l, false);
        Bundle stateBundle = bundle.getBundle(q2_2.b_2.m);
        // Falls back to rd.c_2.g when no nested bundle was stored.
        rd.c_2 state = stateBundle != null ? (rd.c_2) rd.c_2.n.a(stateBundle) : rd.c_2.g;
        q2_2.b_2 result = new q2_2.b_2();
        // Argument order differs from read order: state comes before flag.
        result.i(null, null, index, firstValue, secondValue, state, flag);
        return result;
    }

    @Override
    public void b(oj.d_2 settingsRequest, List list) {
        settingsRequest.a(list, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
