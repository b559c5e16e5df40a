/*
 * Concrete SubUser that passes its six values to the $AutoValue_SubUser superclass, plus a Gson
 * TypeAdapter that converts SubUser to and from a JSON object keyed id, subs_id, name, avatar_url,
 * description and status. The adapter resolves one delegate adapter per field at construction and
 * reuses them, so each read or write performs no further lookups.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_SubUser extends $AutoValue_SubUser {

  AutoValue_SubUser(
      long id,
      int subsId,
      String name,
      String avatarUrl,
      String description,
      int status) {
    super(id, subsId, name, avatarUrl, description, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SubUser> {
    private final TypeAdapter<Long> userIdAdapter;
    private final TypeAdapter<Integer> subIdAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarUrlAdapter;
    private final TypeAdapter<String> desAdapter;
    private final TypeAdapter<Integer> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.userIdAdapter = gson.getAdapter(Long.class);
      this.subIdAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarUrlAdapter = gson.getAdapter(String.class);
      this.desAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public SubUser read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      long id = 0L;
      int subsId = 0;
      String name = null;
      String avatarUrl = null;
      String description = null;
      int status = 0;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // This must run before the switch, because the long and int locals unbox the delegate
        // results and cannot take a null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            id = userIdAdapter.read(reader);
            break;
          case "subs_id":
            subsId = subIdAdapter.read(reader);
            break;
          case "name":
            name = nameAdapter.read(reader);
            break;
          case "avatar_url":
            avatarUrl = avatarUrlAdapter.read(reader);
            break;
          case "description":
            description = desAdapter.read(reader);
            break;
          case "status":
            status = statusAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_SubUser(id, subsId, name, avatarUrl, description, status);
    }

    @Override
    public void write(JsonWriter writer, SubUser object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
      userIdAdapter.write(writer, object.getId());
      writer.name("subs_id");
      subIdAdapter.write(writer, object.getSubsId());
      writer.name("name");
      nameAdapter.write(writer, object.getName());
      writer.name("avatar_url");
      avatarUrlAdapter.write(writer, object.getAvatarUrl());
      writer.name("description");
      desAdapter.write(writer, object.getDescription());
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      writer.endObject();
    }
  }
}
