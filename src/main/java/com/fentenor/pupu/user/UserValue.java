/*
 * A concrete user summary plus the Gson adapter that reads and writes it as an ActivityFeed. read
 * walks a JSON object key by key, filling eight locals that start at null, false or 0. It skips
 * unknown keys and explicit nulls, then builds a UserValue. write emits the same eight keys, with
 * the same names, in a fixed order.
 */
package com.fentenor.pupu.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.fentenor.pupu.model.Premium;

import java.io.IOException;

/**
 * The concrete user summary, with the adapter for the keys UserImpl names.
 */
final class UserValue extends UserImpl {
  UserValue(Premium premium, boolean hasFollow, boolean followEnabled, long id, String name,
      String avatarUrl, String description, int gender) {
    super(premium, hasFollow, followEnabled, id, name, avatarUrl, description, gender);
  }

  static final class UserTypeAdapter extends TypeAdapter<ActivityFeed> {
    /**
     * The adapter is taken from Gson once, so nested premium objects use whatever adapter that
     * Gson instance has for Premium.
     */
    private final TypeAdapter<Premium> premiumAdapter;

    UserTypeAdapter(Gson gson) {
      this.premiumAdapter = gson.getAdapter(Premium.class);
    }

    @Override
    public ActivityFeed read(JsonReader in) throws IOException {
      // A JSON null in place of the whole object gives a null user rather than an empty one.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      Premium premium = null;
      boolean hasFollow = false;
      boolean followEnabled = false;
      long id = 0;
      String name = null;
      String avatarUrl = null;
      String description = null;
      int gender = 0;
      in.beginObject();
      while (in.hasNext()) {
        String key = in.nextName();
        // A null value leaves its field at the default, so "gender": null reads the same as a
        // missing gender, 0.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (key) {
          case "premium":
            premium = premiumAdapter.read(in);
            break;
          case "hasFollow":
            hasFollow = in.nextBoolean();
            break;
          case "followEnabled":
            followEnabled = in.nextBoolean();
            break;
          case "id":
            id = in.nextLong();
            break;
          case "name":
            name = in.nextString();
            break;
          case "avatar_url":
            avatarUrl = in.nextString();
            break;
          case "description":
            description = in.nextString();
            break;
          case "gender":
            gender = in.nextInt();
            break;
          // Unlisted keys are skipped whole, nested objects included, so extra server fields don't
          // stop the read.
          default:
            in.skipValue();
        }
      }
      in.endObject();
      return new UserValue(premium, hasFollow, followEnabled, id, name, avatarUrl, description, gender);
    }

    @Override
    public void write(JsonWriter out, ActivityFeed value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("premium");
      premiumAdapter.write(out, value.getPremium());
      out.name("hasFollow").value(value.getHasFollow());
      out.name("followEnabled").value(value.isFollowEnabled());
      out.name("id").value(value.getId());
      // JsonWriter writes a null string as JSON null, which read then treats as an absent key.
      out.name("name").value(value.getName());
      out.name("avatar_url").value(value.getAvatarUrl());
      out.name("description").value(value.getDescription());
      out.name("gender").value(value.getGender());
      out.endObject();
    }
  }
}
