/*
 * Converts BlackStatusWrapper to and from a JSON object with the single key black_status, through
 * an Integer adapter taken from Gson at construction; the outer class only passes blackStatus to
 * its parent.
 */
package com.fentenor.pupu.model.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ForbiddenCard_BlackStatusWrapper extends $$AutoValue_ForbiddenCard_BlackStatusWrapper {

  $AutoValue_ForbiddenCard_BlackStatusWrapper(
      int blackStatus) {
    super(blackStatus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ForbiddenCard.BlackStatusWrapper> {
    private final TypeAdapter<Integer> blackStatusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.blackStatusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ForbiddenCard.BlackStatusWrapper object) throws IOException {
      // Null is written as a JSON null; otherwise an object holding just black_status is written.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("black_status");
      blackStatusAdapter.write(jsonWriter, object.getBlackStatus());
      jsonWriter.endObject();
    }

    @Override
    public ForbiddenCard.BlackStatusWrapper read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Stays 0 when black_status is missing or null; a JSON null is consumed before the switch,
      // so the Integer result is never unboxed from null.
      int blackStatus = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // A repeated black_status key keeps its last value.
          case "black_status": {
            blackStatus = blackStatusAdapter.read(jsonReader);
            break;
          }
          // The value of any other key, including a nested object, is skipped whole.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ForbiddenCard_BlackStatusWrapper(blackStatus);
    }
  }

}
