/*
 * Wraps the default PUUserDailyInfo handling to keep the flat cardCount and stoneCount fields in
 * step with the count fields of the nested card and stone objects. Reading copies the nested
 * counts out after the delegate builds the object, and writing copies the flat counts back in
 * before the delegate serializes it.
 */
package com.fentenor.pupu.model.adapter;

import com.fentenor.pupu.model.PUUserDailyInfo;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class PUUserDailyInfoTypeAdapter extends TypeAdapter<PUUserDailyInfo> {

    TypeAdapter<PUUserDailyInfo> delegate;

    public PUUserDailyInfoTypeAdapter(TypeAdapter<PUUserDailyInfo> delegate) {
        this.delegate = delegate;
    }

    @Override
    public PUUserDailyInfo read(JsonReader in) throws IOException {
        PUUserDailyInfo daily = delegate.read(in);
        // stone is read here whenever card is present; with card absent, both flat counts keep
        // what the delegate set.
        if (daily.card != null) {
            daily.cardCount = daily.card.count;
            daily.stoneCount = daily.stone.count;
        }

        return daily;
    }

    @Override
    public void write(JsonWriter out, PUUserDailyInfo value) throws IOException {
        // Counts are copied back before writing, into whichever of card and stone is present.
        if (value.card != null) {
            value.card.count = value.cardCount;
        }
        if (value.stone != null) {
            value.stone.count = value.stoneCount;
        }

        delegate.write(out, value);
    }
}
