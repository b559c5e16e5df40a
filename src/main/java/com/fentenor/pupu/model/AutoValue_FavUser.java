/*
 * Concrete FavUser that passes its six values to the $AutoValue_FavUser superclass, plus a Gson
 * TypeAdapter that maps FavUser to and from a JSON object keyed id, b_id, name, avatar_url, gender
 * and description. The adapter looks up one delegate adapter per field when it is constructed and
 * reuses them for every read and write. read builds an AutoValue_FavUser for each non-null JSON
 * object.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FavUser extends $AutoValue_FavUser {

  AutoValue_FavUser(
      long id,
      int bId,
      String name,
      String avatarUrl,
      int gender,
      String description) {
    super(id, bId, name, avatarUrl, gender, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FavUser> {
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Integer> divideIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> desAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.divideIdAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.desAdapter = gson.getAdapter(String.class);
    }

    @Override
    public FavUser read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      long id = 0L;
      int bId = 0;
      String name = null;
      String avatarUrl = null;
      int gender = 0;
      String description = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // This check must stay before the switch: the numeric results are unboxed into long and
        // int locals, and a null from the delegate adapter would fail there.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            id = userIdAdapter.read(reader);
            break;
          case "b_id":
            bId = divideIdAdapter.read(reader);
            break;
          case "name":
            name = nameAdapter.read(reader);
            break;
          case "avatar_url":
            avatarUrl = avatarUrlAdapter.read(reader);
            break;
          case "gender":
            gender = genderAdapter.read(reader);
            break;
          case "description":
            description = desAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_FavUser(id, bId, name, avatarUrl, gender, description);
    }

    @Override
    public void write(JsonWriter writer, FavUser object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
      userIdAdapter.write(writer, object.getId());
      writer.name("b_id");
      divideIdAdapter.write(writer, object.getBId());
      writer.name("name");
      nameAdapter.write(writer, object.getName());
      writer.name("avatar_url");
      avatarUrlAdapter.write(writer, object.getAvatarUrl());
      writer.name("gender");
      genderAdapter.write(writer, object.getGender());
      writer.name("description");
      desAdapter.write(writer, object.getDescription());
      writer.endObject();
    }
  }
}
