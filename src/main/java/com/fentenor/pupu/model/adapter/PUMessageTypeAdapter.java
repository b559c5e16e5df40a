package com.fentenor.pupu.model.adapter;

import com.fentenor.pupu.model.PUMessage;

import d.b.b.v;
import d.b.b.z.a_2;
import d.b.b.z.c_2;

/**
 * The type Pu message type adapter.
 */
public class PUMessageTypeAdapter extends v<PUMessage> {

    /**
     * Both directions pass straight to the delegate, so this wrapper changes nothing in what is
     * read or written.
     */
    v<PUMessage> delegate;

    /**
     * Instantiates a new Pu message type adapter.
     *
     * @param delegate the delegate
     */
    public PUMessageTypeAdapter(v<PUMessage> delegate) {
        this.delegate = delegate;
    }

    @Override
    public PUMessage b(a_2 in) {
        return delegate.b(in);
    }

    @Override
    public void d(c_2 out, PUMessage value) {
        delegate.d(out, value);
    }
}
