package com.fentenor.pupu.model.announcement;

import d.b.b.j;
import d.b.b.k;
import d.b.b.l;

import java.lang.reflect.Type;

public class RecordDeserializer implements k<Record<?>> {
    public static RecordDeserializer create() {
        return new RecordDeserializer();
    }

    @Override
    public Record<?> a(l json, Type typeOfT, j context) {
        // The value under TYPE_KEY selects the concrete class. Any value other than TYPE_CARD or
        // TYPE_PG, including TYPE_SPACE_HOLDER, throws.
        int type = json.c().l(Record.TYPE_KEY).a();
        Record<?> record = null;
        switch (type) {
            case Record.TYPE_CARD:
                record = context.a(json, CardRecord.class);
                break;

            case Record.TYPE_PG:
                record = context.a(json, PgRecord.class);
                break;

            default:
                throw new IllegalArgumentException("unknown type: " + type);
        }

        return record;
    }
}
