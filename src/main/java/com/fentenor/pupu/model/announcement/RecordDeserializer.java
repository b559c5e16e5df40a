/*
 * Chooses the concrete Record class from the type field of a JSON object, then passes the same
 * JSON back to Gson for that class: type 1 yields a CardRecord and type 2 a PgRecord.
 */
package com.fentenor.pupu.model.announcement;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class RecordDeserializer implements JsonDeserializer<Record<?>> {
    public static RecordDeserializer create() {
        return new RecordDeserializer();
    }

    @Override
    public Record<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // json must be an object with a numeric type; getAsJsonObject throws for any other
        // element.
        int type = json.getAsJsonObject().get(Record.TYPE_KEY).getAsInt();
        Record<?> record = null;
        switch (type) {
            case Record.TYPE_CARD:
                record = context.deserialize(json, CardRecord.class);
                break;

            case Record.TYPE_PG:
                record = context.deserialize(json, PgRecord.class);
                break;

            default:
                // Any other value, TYPE_SPACE_HOLDER included, ends in IllegalArgumentException.
                throw new IllegalArgumentException("unknown type: " + type);
        }

        return record;
    }
}
