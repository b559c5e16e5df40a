/*
 * Converts Badge.BadgeExtras to and from a JSON object whose single known key is "chained_url".
 * The adapter's read builds a Chained from that key's string, and write emits the key from
 * getChainedUrl. A JSON null maps to a Java null in both directions.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class Chained extends BadgeExtrasValue {

    Chained(String chainedUrl) {
        super(chainedUrl);
    }

    public static final class ChainedTypeAdapter extends TypeAdapter<Badge.BadgeExtras> {

        /**
         * Resolved once from the Gson instance in the constructor and reused for every read and
         * write.
         */
        private final TypeAdapter<String> chainedUrlAdapter;

        public ChainedTypeAdapter(Gson gson) {
            this.chainedUrlAdapter = gson.getAdapter(String.class);
        }

        @Override
        public Badge.BadgeExtras read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String chainedUrl = null;

            while (in.hasNext()) {
                String _name = in.nextName();
                // A null field value is consumed and ignored, so {"chained_url":null} leaves
                // chainedUrl null, the same as leaving the key out.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "chained_url": {
                        chainedUrl = this.chainedUrlAdapter.read(in);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested objects included, so extra fields
                        // in the payload do not break parsing.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // A Chained is built even when "chained_url" was absent, with a null URL; any null
            // check is left to the superclass constructor.
            return new Chained(chainedUrl);
        }

        @Override
        public void write(JsonWriter out, Badge.BadgeExtras extras) throws IOException {
            if (extras == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("chained_url");
            // Works through the BadgeExtras getter, so any BadgeExtras implementation can be
            // written, not only Chained.
            this.chainedUrlAdapter.write(out, extras.getChainedUrl());
            out.endObject();
        }
    }
}
