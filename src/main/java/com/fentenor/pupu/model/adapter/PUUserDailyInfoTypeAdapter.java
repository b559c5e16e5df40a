package com.fentenor.pupu.model.adapter;

import com.fentenor.pupu.model.PUUserDailyInfo;

import d.b.b.v;
import d.b.b.z.a_2;
import d.b.b.z.c_2;

public class PUUserDailyInfoTypeAdapter extends v<PUUserDailyInfo> {

    v<PUUserDailyInfo> delegate;

    public PUUserDailyInfoTypeAdapter(v<PUUserDailyInfo> delegate) {
        this.delegate = delegate;
    }

    @Override
    public PUUserDailyInfo b(a_2 in) {
        PUUserDailyInfo daily = delegate.b(in);
        // Counts are copied out only when card is present, and stone is then expected to be
        // non-null as well.
        if (daily.card != null) {
            daily.cardCount = daily.card.count;
            daily.stoneCount = daily.stone.count;
        }

        return daily;
    }

    @Override
    public void d(c_2 out, PUUserDailyInfo value) {
        // Counts are copied back before writing, so card and stone must both be non-null here.
        value.card.count = value.cardCount;
        value.stone.count = value.stoneCount;

        delegate.d(out, value);
    }
}
