/*
 * Gives the JSON mapping for CodeItem through CouponTypeAdapter, which uses the keys id, code,
 * status, expired_status and expired_date. The reader collects the values it finds, in any key
 * order, and builds a SalonRecord from them. The writer reads each value back through the CodeItem
 * getters. The constructor of CouponValue just forwards all five values to CouponBase.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class CouponValue extends CouponBase {

    CouponValue(long id, String code, int status, int expiredStatus, String expiredDate) {
        super(id, code, status, expiredStatus, expiredDate);
    }

    /**
     * Reading always yields SalonRecord or null, whatever CodeItem implementation was written.
     */
    public static final class CouponTypeAdapter extends TypeAdapter<CodeItem> {

        private final TypeAdapter<java.lang.Long> idAdapter;

        private final TypeAdapter<java.lang.String> codeAdapter;

        private final TypeAdapter<java.lang.Integer> statusAdapter;

        private final TypeAdapter<java.lang.Integer> expiredStatusAdapter;

        private final TypeAdapter<java.lang.String> expiredDateAdapter;

        /**
         * There are separate adapter fields for properties that share a type, such as status and
         * expiredStatus, but Gson hands back an adapter for each class, so these may be the same
         * object.
         */
        public CouponTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(java.lang.Long.class);
            this.codeAdapter = gson.getAdapter(java.lang.String.class);
            this.statusAdapter = gson.getAdapter(java.lang.Integer.class);
            this.expiredStatusAdapter = gson.getAdapter(java.lang.Integer.class);
            this.expiredDateAdapter = gson.getAdapter(java.lang.String.class);
        }

        @Override
        public CodeItem read(JsonReader reader) throws IOException {
            // A JSON null in place of the whole object reads as a null CodeItem.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Missing or null keys leave these defaults in place: id 0, status 0, expiredStatus 0,
            // and null for code and expiredDate.
            long id = 0l;
            java.lang.String code = null;
            int status = 0;
            int expiredStatus = 0;
            java.lang.String expiredDate = null;
            while (reader.hasNext()) {
                java.lang.String _name = reader.nextName();
                // A null is skipped before the switch because the Long and Integer adapters return
                // null for it, and unboxing that into the primitive locals would throw a
                // NullPointerException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "code": {
                        code = codeAdapter.read(reader);
                        break;
                    }
                    case "status": {
                        status = statusAdapter.read(reader);
                        break;
                    }
                    case "expired_status": {
                        expiredStatus = expiredStatusAdapter.read(reader);
                        break;
                    }
                    case "expired_date": {
                        expiredDate = expiredDateAdapter.read(reader);
                        break;
                    }
                    // An unrecognised key has its value skipped whole, so extra server fields are
                    // ignored.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new SalonRecord(id, code, status, expiredStatus, expiredDate);
        }

        @Override
        public void write(JsonWriter writer, CodeItem value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            // All five keys are always written, in this order. The primitive getters are boxed on
            // their way into the Long and Integer adapters.
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, value.getId());
            writer.name("code");
            codeAdapter.write(writer, value.getCode());
            writer.name("status");
            statusAdapter.write(writer, value.getStatus());
            writer.name("expired_status");
            expiredStatusAdapter.write(writer, value.getExpiredStatus());
            writer.name("expired_date");
            expiredDateAdapter.write(writer, value.getExpiredDate());
            writer.endObject();
        }
    }
}
