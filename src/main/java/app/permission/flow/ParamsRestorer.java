package app.permission.flow;

import android.os.Bundle;

import java.util.List;

import nc.b1_2;
import nc.b2_2;

public final class ParamsRestorer implements lj.b_2, nc.i.a_2 {
    public static final ParamsRestorer INSTANCE = new ParamsRestorer();
    public static final ParamsRestorer ALTERNATE = new ParamsRestorer();

    @Override
    public nc.i a(Bundle bundle) {
        // Absent keys fall back to 0, or to -1 for the last two ints.
        int index = bundle.getInt(b2_2.e_2.k, 0);
        Bundle itemBundle = bundle.getBundle(b2_2.e_2.l);
        // item stays null when no nested bundle was stored.
        b1_2 item = itemBundle == null ? null : (b1_2) b1_2.p.a(itemBundle);
        int otherIndex = bundle.getInt(b2_2.e_2.m, 0);
        long firstValue = bundle.getLong(b2_2.e_2.n, 0L);
        long secondValue = bundle.getLong(b2_2.e_2.p, 0L);
        return new b2_2.e_2(null, index, item, null, otherIndex, firstValue, secondValue, bundle.getInt(b2_2.e_2.q, -1), bundle.getInt(b2_2.e_2.t, -1));
    }

    @Override
    public void b(oj.d_2 settingsRequest, List permissions) {
        settingsRequest.a(permissions, "您需要在“设置”中手动授予必要的权限", "好的", "取消");
    }
}
