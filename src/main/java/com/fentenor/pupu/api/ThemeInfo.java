/*
 * Reads and writes theme entries as JSON objects with "id", "name", "url" and "theme", using
 * Gson's streaming API. The adapter works on the EarthPoemItem type: read builds a ThemeInfo for
 * each non-null object, which hands the four values to ThemeBase, and write reads them back
 * through the EarthPoemItem getters.
 */
package com.fentenor.pupu.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ThemeInfo extends ThemeBase {

    ThemeInfo(int id, String name, String url, int theme) {
        super(id, name, url, theme);
    }


    /**
     * EarthPoemItem type adapter
     */
    public static final class ThemeTypeAdapter extends TypeAdapter<EarthPoemItem> {
        private final TypeAdapter<Integer> idAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<Integer> themeAdapter;

        /**
         * The id and theme delegates are both Integer adapters and name and url both String
         * adapters; each field still keeps its own reference from Gson.
         */
        public ThemeTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.urlAdapter = gson.getAdapter(String.class);
            this.themeAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public EarthPoemItem read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Missing or null keys keep these values; for {"id":5,"url":null,"extra":[1]} the
            // result has id 5, theme 0, null name and url, and extra is skipped.
            int id = 0;
            String name = null;
            String url = null;
            int theme = 0;
            while (reader.hasNext()) {
                String jsonName = reader.nextName();
                // A null is consumed without assignment, which keeps the int locals from unboxing
                // null and leaves name or url at null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "id":
                        id = idAdapter.read(reader);
                        break;
                    case "name":
                        name = nameAdapter.read(reader);
                        break;
                    case "url":
                        url= urlAdapter.read(reader);
                        break;
                    case "theme":
                        theme = themeAdapter.read(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new ThemeInfo(id, name, url, theme);
        }

        @Override
        public void write(JsonWriter writer, EarthPoemItem auth) throws IOException {
            // A null item is written as a JSON null rather than as an empty object.
            if (auth == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            idAdapter.write(writer, auth.getId());
            writer.name("name");
            nameAdapter.write(writer, auth.getName());
            writer.name("url");
            urlAdapter.write(writer, auth.getUrl());
            writer.name("theme");
            themeAdapter.write(writer, auth.getTheme());
            writer.endObject();
        }
    }
}
