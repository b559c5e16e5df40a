/*
 * Gives the JSON mapping for City values through CityTypeAdapter, which reads and writes the four
 * keys city_id, city_name, city_pron and city_pron_short. Reading always builds a Brief, whatever
 * City implementation was written, so a round trip through this adapter can change the concrete
 * class. The constructor simply passes the four values up to CityBase.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class CityValue extends CityBase {

    CityValue(int id, String name, String pron, String pronShort) {
        super(id, name, pron, pronShort);
    }

    /**
     * AppTypeAdapterFactory returns this adapter for City and for every subtype of City, Brief
     * included.
     */
    public static final class CityTypeAdapter extends TypeAdapter<City> {

        private final TypeAdapter<java.lang.Integer> idAdapter;

        private final TypeAdapter<java.lang.String> nameAdapter;

        private final TypeAdapter<java.lang.String> pronAdapter;

        private final TypeAdapter<java.lang.String> pronShortAdapter;

        /**
         * The field adapters are looked up once, when the adapter is built, and reused on every
         * read and write.
         */
        public CityTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(java.lang.Integer.class);
            this.nameAdapter = gson.getAdapter(java.lang.String.class);
            this.pronAdapter = gson.getAdapter(java.lang.String.class);
            this.pronShortAdapter = gson.getAdapter(java.lang.String.class);
        }

        @Override
        public City read(JsonReader reader) throws IOException {
            // A JSON null in place of the whole object reads as a null City, and no object is
            // opened.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            java.lang.String pron = null;
            java.lang.String pronShort = null;
            java.lang.String name = null;
            // These defaults stay in place for any key that is missing or null, so a city with no
            // city_id reads back with id 0.
            int id = 0;
            while (reader.hasNext()) {
                java.lang.String _name = reader.nextName();
                // A null value is consumed and skipped before the switch. Without this step, the
                // Integer adapter would return null and unboxing it into the int id would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "city_id": {
                        id = idAdapter.read(reader);
                        break;
                    }
                    case "city_name": {
                        name = nameAdapter.read(reader);
                        break;
                    }
                    case "city_pron": {
                        pron = pronAdapter.read(reader);
                        break;
                    }
                    case "city_pron_short": {
                        pronShort = pronShortAdapter.read(reader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, including nested objects and
                    // arrays, which lets the server add fields without breaking parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // Brief is the only concrete type this reader builds.
            return new Brief(id, name, pron, pronShort);
        }

        @Override
        public void write(JsonWriter writer, City value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // All four keys are always written, in this fixed order. getPinyin feeds city_pron and
            // getShortPinyin feeds city_pron_short, which mirrors the read side.
            writer.name("city_id");
            idAdapter.write(writer, value.getId());
            writer.name("city_name");
            nameAdapter.write(writer, value.getName());
            writer.name("city_pron");
            pronAdapter.write(writer, value.getPinyin());
            writer.name("city_pron_short");
            pronShortAdapter.write(writer, value.getShortPinyin());
            writer.endObject();
        }
    }
}
