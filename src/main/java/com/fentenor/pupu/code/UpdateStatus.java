/*
 * Maps PgItem.Extras values to and from JSON objects that hold a single integer key,
 * updated_status. UpdateStatusTypeAdapter reads it into an UpdateStatus, defaulting to 0 when the
 * key is missing or null. write emits that one key.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class UpdateStatus extends ExtrasValue {

  UpdateStatus(int updatedStatus) {
    super(updatedStatus);
  }

  public static final class UpdateStatusTypeAdapter extends TypeAdapter<PgItem.Extras> {
    private final TypeAdapter<Integer> updatedStatusAdapter;

    public UpdateStatusTypeAdapter(Gson gson) {
      this.updatedStatusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public PgItem.Extras read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      int updatedStatus = 0;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Consuming a null here keeps the reader in step, and it avoids unboxing a null Integer
        // into the primitive.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "updated_status": {
            // A non-numeric value makes the Integer adapter throw instead of being skipped.
            updatedStatus = this.updatedStatusAdapter.read(in);
            continue;
          }
          default: {
            // Other keys are skipped with their full value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // An empty object {} gives an UpdateStatus of 0.
      return new UpdateStatus(updatedStatus);
    }

    @Override
    public void write(JsonWriter out, PgItem.Extras value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("updated_status");
      this.updatedStatusAdapter.write(out, value.getUpdatedStatus());
      out.endObject();
    }
  }
}
