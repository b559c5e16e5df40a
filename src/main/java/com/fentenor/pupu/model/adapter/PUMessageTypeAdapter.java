package com.fentenor.pupu.model.adapter;

import com.fentenor.pupu.model.PUMessage;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The type Pu message type adapter.
 */
public class PUMessageTypeAdapter extends TypeAdapter<PUMessage> {

    /**
     * Both directions pass straight to the delegate, so this wrapper changes nothing in what is
     * read or written.
     */
    TypeAdapter<PUMessage> delegate;

    /**
     * Instantiates a new Pu message type adapter.
     *
     * @param delegate the delegate
     */
    public PUMessageTypeAdapter(TypeAdapter<PUMessage> delegate) {
        this.delegate = delegate;
    }

    @Override
    public PUMessage read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, PUMessage value) throws IOException {
        delegate.write(out, value);
    }
}
