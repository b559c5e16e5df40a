/*
 * Reads a value by parsing it into a JSON tree and converting that tree with the delegate,
 * returning null when conversion throws JsonParseException; writes go straight to the delegate.
 */
package com.fentenor.pupu.model.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PUTypeNullAdapter<T> extends TypeAdapter<T> {

    TypeAdapter<T> delegate;

    public PUTypeNullAdapter(TypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // The tree is read before the try, so the whole value is consumed even when conversion
        // fails and the reader stays aligned.
        JsonElement tree = new JsonParser().parse(in);
        try {
            return delegate.fromJsonTree(tree);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        delegate.write(out, value);
    }
}
