package com.fentenor.pupu.model.adapter;

import com.fentenor.pupu.model.PUMessage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.PUUserDailyInfo;

import d.b.b.f_2;
import d.b.b.v;
import d.b.b.w;
import d.b.b.y.a_2;

public class PUTypeAdapterFactory implements w {

    @Override
    public <T> v<T> a(f_2 gson,
            a_2<T> typeToken) {

        Class<? super T> rawType = typeToken.d();
        // PUUser and PUMessage.ExtInfo go to the null-tolerant wrapper below. PUUserDailyInfo and
        // PUMessage get their own wrappers, and every other type returns null.
        if (rawType != PUUser.class && rawType != PUMessage.ExtInfo.class) {

            if (rawType == PUUserDailyInfo.class) {
                v<T> delegate
                        = (v<T>) gson.n(this, typeToken);
                return (v<T>) new PUUserDailyInfoTypeAdapter((v<PUUserDailyInfo>) delegate).a();
            } else if (rawType == PUMessage.class) {
                v<T> delegate = (v<T>) gson.n(this, typeToken);
                return (v<T>) new PUMessageTypeAdapter((v<PUMessage>) delegate).a();
            } else {
                return null;
            }

        }

        v<T> delegate = gson.n(this, typeToken);

        return new PUTypeNullAdapter<>(delegate).a();
    }
}
