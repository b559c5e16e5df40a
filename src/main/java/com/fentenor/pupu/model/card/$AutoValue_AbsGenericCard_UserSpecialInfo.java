/*
 * Converts UserSpecialInfo to and from JSON with Gson, using the keys user_id, name, avatar_url,
 * gender, black_property, user_type and description. The outer class only forwards its constructor
 * arguments to the parent, which rejects a null name or avatarUrl. GsonTypeAdapter fetches one
 * delegate adapter per field from the Gson instance once, at construction, and reuses them for
 * each write and read. Read builds its result through the AutoValue_AbsGenericCard_UserSpecialInfo
 * constructor.
 */
package com.fentenor.pupu.model.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AbsGenericCard_UserSpecialInfo extends $$AutoValue_AbsGenericCard_UserSpecialInfo {

  $AutoValue_AbsGenericCard_UserSpecialInfo(
      int id,
      String name,
      String avatarUrl,
      int gender,
      int blackProperty,
      int userType,
      String des) {
    super(id, name, avatarUrl, gender, blackProperty, userType, des);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AbsGenericCard.UserSpecialInfo> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<Integer> blackPropertyAdapter;
    private final TypeAdapter<Integer> userTypeAdapter;
    private final TypeAdapter<String> desAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.blackPropertyAdapter = gson.getAdapter(Integer.class);
      this.userTypeAdapter = gson.getAdapter(Integer.class);
      this.desAdapter = gson.getAdapter(String.class);
    }

    /**
     * A null object becomes a JSON null; otherwise all seven keys are written in a fixed order,
     * and a null description goes to desAdapter as it is.
     */
    @Override
    public void write(JsonWriter jsonWriter, AbsGenericCard.UserSpecialInfo object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_id");
      idAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("avatar_url");
      avatarUrlAdapter.write(jsonWriter, object.avatarUrl());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("black_property");
      blackPropertyAdapter.write(jsonWriter, object.blackProperty());
      jsonWriter.name("user_type");
      userTypeAdapter.write(jsonWriter, object.userType());
      jsonWriter.name("description");
      desAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    public AbsGenericCard.UserSpecialInfo read(JsonReader jsonReader) throws IOException {
      // A whole-object JSON null yields null rather than an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at 0 or null, so a key that is missing, or present with a JSON null, leaves
      // that default in place.
      int id = 0;
      String name = null;
      String avatarUrl = null;
      int gender = 0;
      int blackProperty = 0;
      int userType = 0;
      String des = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming JSON nulls here keeps the Integer adapters from returning null, which would
        // fail when unboxed into the int locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case overwrites its local, so with a duplicated key the last value wins; unknown
        // keys are skipped so that extra fields are tolerated.
        switch (_name) {
          case "user_id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "avatar_url": {
            avatarUrl = avatarUrlAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader);
            break;
          }
          case "black_property": {
            blackProperty = blackPropertyAdapter.read(jsonReader);
            break;
          }
          case "user_type": {
            userType = userTypeAdapter.read(jsonReader);
            break;
          }
          case "description": {
            des = desAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // name and avatarUrl reach this constructor unchecked and may still be null if the JSON
      // lacked them.
      return new AutoValue_AbsGenericCard_UserSpecialInfo(id, name, avatarUrl, gender, blackProperty, userType, des);
    }
  }

}
