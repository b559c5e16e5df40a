/*
 * Concrete CardRecord plus the Gson adapter that streams it as a JSON object with id, type and
 * data keys. The adapter looks up its element adapters once from the Gson instance when
 * constructed. write emits the three fields in a fixed order, and read collects them in any order
 * before building the record.
 */
package com.fentenor.pupu.model.announcement;

import com.fentenor.pupu.model.card.BaseCard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CardRecord extends $AutoValue_CardRecord {

  AutoValue_CardRecord(
      long id,
      int type,
      BaseCard data) {
    super(id, type, data);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends TypeAdapter<CardRecord> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Integer> typeAdapter;
    private final TypeAdapter<BaseCard> dataAdapter;

    /**
     * Looking adapters up here means data goes through whatever adapter Gson has for BaseCard,
     * including any registered by other factories.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(Integer.class);
      this.dataAdapter = gson.getAdapter(BaseCard.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CardRecord object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.getType());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.getData());
      jsonWriter.endObject();
    }

    @Override
    public CardRecord read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // A missing id or type stays 0, and data stays null, in which case the constructor below
      // throws NullPointerException.
      long id = 0L;
      int type = 0;
      BaseCard data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so that field keeps its default, just as if the key
        // were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // The value under an unknown key is skipped whatever its shape, leaving the reader on
          // the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_CardRecord(
          id,
          type,
          data);
    }
  }
}
