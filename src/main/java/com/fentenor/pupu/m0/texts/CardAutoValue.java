/*
 * Gives TagList its Gson form. CardTypeAdapter writes an object with a single photo_url member and
 * reads one back into a CardAutoValue. That class takes its state and null check from
 * AbstractCardPhoto.
 */
package com.fentenor.pupu.m0.texts;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class CardAutoValue extends AbstractCardPhoto {
    CardAutoValue(
            final String photoUrl) {

        super(photoUrl);
    }
    public static final class CardTypeAdapter extends TypeAdapter<TagList> {
        private final TypeAdapter<String> photoUrlAdapter;
        /**
         * The String adapter is looked up once here and reused for every read and write.
         */
        public CardTypeAdapter(Gson gson) {
            this.photoUrlAdapter = gson.getAdapter(String.class);

        }
        @Override
        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        public void write(JsonWriter jsonWriter, TagList object) throws IOException {
            // A null TagList is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("photo_url");
            photoUrlAdapter.write(jsonWriter, object.photoUrl());
            jsonWriter.endObject();
        }

        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        @Override
        public TagList read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String photoUrl = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and skipped, leaving photoUrl as it was.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The hash switch is only a first filter. A name with the same hash but different
                // text fails the equals check, never reaches the break, and falls through to
                // default, where it is skipped.
                switch (_name.hashCode()) {
                    case -847656478:
                        if (_name.equals("photo_url")) {
                            photoUrl = photoUrlAdapter.read(jsonReader);
                            break;
                        }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // A missing or null photo_url leaves photoUrl null, so the constructor throws
            // NullPointerException here instead of returning a card.
            return new CardAutoValue(photoUrl);
        }

    }
}
