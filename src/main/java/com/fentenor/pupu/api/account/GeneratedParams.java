/*
 * A concrete Params value and its Gson TypeAdapter. The adapter reads the topics, text and
 * open_encourage_setting keys of a JSON object into a GeneratedParams and writes any Params back
 * under the same keys. Nested values go through the adapters Gson supplies for PackageTopic, Text
 * and Integer.
 */
package com.fentenor.pupu.api.account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fentenor.pupu.api.account.PUOpenInitResponse.Params;
import com.fentenor.pupu.model.PackageTopic;

import java.io.IOException;

final class GeneratedParams extends ParamsValue {

    /**
     * Only passes its arguments on to ParamsValue, which rejects a null topics or text.
     */
    GeneratedParams(
                    PackageTopic topics,
                    Text text,
                    int openEncourageSetting) {
            super(
                    topics,
                    text,
                    openEncourageSetting);
        }

    /**
     * The adapter returned by Params.typeAdapter.
     */
    static public final class ParamsTypeAdapter extends TypeAdapter<Params> {

        private final TypeAdapter<PackageTopic> topicsAdapter;
        private final TypeAdapter<Text> textAdapter;
        private final TypeAdapter<Integer> intAdapter;

        /**
         * Fetches the three delegate adapters once, so read and write do not ask Gson on every
         * call.
         */
        public ParamsTypeAdapter(Gson gson) {
            this.topicsAdapter = gson.getAdapter(PackageTopic.class);
            this.textAdapter = gson.getAdapter(Text.class);
            this.intAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public Params read(JsonReader reader) throws IOException {
            // A JSON null becomes a null Params, not an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            PackageTopic topics = null;
            Text text = null;
            // Stays 0 when the key is missing or its value is null.
            int openEncourageSetting = 0;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value for any key is consumed and the field keeps its default, so
                // {"text":null} leaves text null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                switch (_name) {
                    case "topics": {
                        topics = topicsAdapter.read(reader);
                        // continue skips the skipValue below, because this value has already been
                        // read.
                        continue;
                    }
                    case "text": {
                        text = textAdapter.read(reader);
                        continue;
                    }
                    case "open_encourage_setting": {
                        openEncourageSetting = intAdapter.read(reader).intValue();
                        continue;
                    }
                    // Unknown keys fall through to skipValue, so extra fields in the object are
                    // ignored.
                    default:
                    }
                reader.skipValue();
                }
            }
            reader.endObject();
            // Throws NullPointerException from ParamsValue when topics or text was missing or
            // null, e.g. for {"open_encourage_setting":1}.
            return new GeneratedParams(
                    topics,
                    text,
                    openEncourageSetting);
        }

        @Override
        public void write(JsonWriter writer, Params object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Always writes all three keys; a null topics or text is written through its own
            // adapter.
            writer.beginObject();
            writer.name("topics");
            topicsAdapter.write(writer, object.getTopics());
            writer.name("text");
            textAdapter.write(writer, object.getText());
            writer.name("open_encourage_setting");
            intAdapter.write(writer, Integer.valueOf(object.getOpenEncourageSetting()));
            writer.endObject();
        }

    }

}
