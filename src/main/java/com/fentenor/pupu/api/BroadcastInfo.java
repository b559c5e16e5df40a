/*
 * Maps broadcast settings to and from a JSON object holding "status", "broadcast_time" and a
 * "days" array of integers, with Gson's streaming API. The JSON key broadcast_time is matched by
 * hand to the broadcastTime value in both directions. read builds a BroadcastInfo that hands the
 * values to BroadcastBase, and write emits them from the Broadcast getters in a fixed key order.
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

final class BroadcastInfo extends BroadcastBase {

    BroadcastInfo(int status, String broadcastTime, List<Integer> days) {
        super(status, broadcastTime, days);
    }

    /**
     * Broadcast type adapter
     */
    public static final class BroadcastTypeAdapter extends TypeAdapter<Broadcast> {
        private final TypeAdapter<Integer> statusAdapter;
        private final TypeAdapter<String> broadcastTimeAdapter;
        private final TypeAdapter<List<Integer>> daysAdapter;

        @SuppressWarnings("unchecked")
        public BroadcastTypeAdapter(Gson gson) {
            this.statusAdapter = gson.getAdapter(Integer.class);
            this.broadcastTimeAdapter = gson.getAdapter(String.class);
            // The unchecked cast narrows the wildcard-typed adapter Gson returns for the
            // List<Integer> token.
            this.daysAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
        }

        @Override
        public Broadcast read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Defaults stand in for keys that are missing or null: {"days":[1,2]} yields status 0,
            // a null broadcastTime and days [1, 2].
            int status = 0;
            String broadcastTime = null;
            List<Integer> days = null;
            while (reader.hasNext()) {
                String jsonName = reader.nextName();
                // Skipping nulls before dispatch keeps a JSON null status from being unboxed into
                // the int local.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (jsonName) {
                    case "status":
                        status = this.statusAdapter.read(reader);
                        break;
                    case "broadcast_time":
                        broadcastTime = this.broadcastTimeAdapter.read(reader);
                        break;
                    case "days":
                        days = this.daysAdapter.read(reader);
                        break;
                    default:
                        // Any other key's value, nested or not, is skipped whole so the reader is
                        // left at the next name.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new BroadcastInfo(status, broadcastTime, days);
        }

        @Override
        public void write(JsonWriter writer, Broadcast broadcast) throws IOException {
            if (broadcast == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("status");
            statusAdapter.write(writer, broadcast.getStatus());
            writer.name("broadcast_time");
            broadcastTimeAdapter.write(writer, broadcast.getBroadcastTime());
            writer.name("days");
            daysAdapter.write(writer, broadcast.getDays());
            writer.endObject();
        }
    }
}
