/*
 * Converts album data to and from a JSON object with the keys "number", "name" and "intros", using
 * Gson's streaming reader and writer. Reading collects the three values into locals and builds an
 * AlbumInfo, which passes them on to ModelBase; writing reads them back through the Album getters.
 * The adapter fetches one delegate adapter per field from the Gson instance at construction and
 * reuses them on every call.
 */
package com.fentenor.pupu.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AlbumInfo extends ModelBase {

    AlbumInfo(int number, String name, List<String> intros) {
        super(number, name, intros);
    }

    /**
     * Album type adapter
     */
    public static final class AlbumTypeAdapter extends TypeAdapter<Album> {
        private final TypeAdapter<Integer> numberAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<List<String>> introsAdapter;

        @SuppressWarnings("unchecked")
        public AlbumTypeAdapter(Gson gson) {
            this.numberAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            // getAdapter with a parameterized TypeToken returns a wildcard-typed adapter, hence
            // this unchecked cast to the List<String> adapter, which the constructor's annotation
            // covers.
            this.introsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }

        @Override
        public Album read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Keys that are absent or null leave these defaults, so {"name":"x"} gives number 0,
            // name "x" and null intros.
            int number = 0;
            String name = null;
            List<String> intros = null;
            while (reader.hasNext()) {
                String jsonName = reader.nextName();
                // Null values are consumed here before the switch; handing one to the Integer
                // adapter would return null, and unboxing it into the int local would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "number":
                        number = numberAdapter.read(reader);
                        break;
                    case "name":
                        name = nameAdapter.read(reader);
                        break;
                    case "intros":
                        intros = introsAdapter.read(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new AlbumInfo(number, name, intros);
        }

        @Override
        public void write(JsonWriter writer, Album album) throws IOException {
            if (album == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("number");
            numberAdapter.write(writer, album.getNumber());
            writer.name("name");
            nameAdapter.write(writer, album.getName());
            writer.name("intros");
            introsAdapter.write(writer, album.getIntros());
            writer.endObject();
        }
    }
}
