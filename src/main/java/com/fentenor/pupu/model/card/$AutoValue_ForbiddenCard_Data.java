/*
 * Converts ForbiddenCard.Data to and from JSON with the keys forbiddance_type and cover_url, using
 * Integer and String adapters obtained once from Gson. The outer class forwards both values to the
 * parent constructor, which throws on a null coverUrl.
 */
package com.fentenor.pupu.model.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ForbiddenCard_Data extends $$AutoValue_ForbiddenCard_Data {

  $AutoValue_ForbiddenCard_Data(
      int forbiddanceType,
      String coverUrl) {
    super(forbiddanceType, coverUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ForbiddenCard.Data> {
    private final TypeAdapter<Integer> forbiddanceTypeAdapter;
    private final TypeAdapter<String> coverUrlAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.forbiddanceTypeAdapter = gson.getAdapter(Integer.class);
      this.coverUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ForbiddenCard.Data object) throws IOException {
      // A null object is written as a JSON null; otherwise both keys are always written,
      // forbiddance_type first.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("forbiddance_type");
      forbiddanceTypeAdapter.write(jsonWriter, object.getForbiddanceType());
      jsonWriter.name("cover_url");
      coverUrlAdapter.write(jsonWriter, object.getCoverUrl());
      jsonWriter.endObject();
    }

    @Override
    public ForbiddenCard.Data read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults are type 0 and a null cover, and they are kept when a key is absent or its
      // value is a JSON null.
      int forbiddanceType = 0;
      String coverUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and skipped, so the int local is never assigned an unboxed null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "forbiddance_type": {
            forbiddanceType = forbiddanceTypeAdapter.read(jsonReader);
            break;
          }
          case "cover_url": {
            coverUrl = coverUrlAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped, so extra fields in the object are ignored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // coverUrl may still be null here when the JSON omitted it.
      return new AutoValue_ForbiddenCard_Data(forbiddanceType, coverUrl);
    }
  }

}
