package com.fentenor.pupu.model.adapter;

import d.b.b.t;
import d.b.b.v;
import d.b.b.z.a_2;
import d.b.b.z.c_2;

public class PUTypeNullAdapter<T> extends v<T> {

    v<T> delegate;

    public PUTypeNullAdapter(v<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Only a failure of type t while reading is absorbed and turned into null. Writing has no such
     * guard.
     */
    @Override
    public T b(a_2 in) {
        try {
            return delegate.b(in);
        } catch (t e) {
            in.q0();
            return null;
        }
    }

    @Override
    public void d(c_2 out, T value) {
        delegate.d(out, value);
    }
}
