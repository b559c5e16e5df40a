/*
 * Maps SoundInfo values to and from JSON objects with the keys m_name, m_description and m_res,
 * all read and written as strings. ResourceTypeAdapter collects the three values into local
 * variables and builds an AutoValueResource from them. write emits the keys in the same order that
 * read recognises them. AutoValueResource only forwards its arguments to Sound.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueResource extends Sound {

  AutoValueResource(String name, String description, String res) {
    super(name, description, res);
  }

  public static final class ResourceTypeAdapter extends TypeAdapter<SoundInfo> {
    private final TypeAdapter<String> mNameAdapter;

    private final TypeAdapter<String> mDescriptionAdapter;

    private final TypeAdapter<String> mResAdapter;

    public ResourceTypeAdapter(Gson gson) {
      this.mNameAdapter = gson.getAdapter(String.class);
      this.mDescriptionAdapter = gson.getAdapter(String.class);
      this.mResAdapter = gson.getAdapter(String.class);
    }

    @Override
    public SoundInfo read(JsonReader in) throws IOException {
      // A JSON null in place of the object yields null instead of an instance.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String name = null;
      String description = null;
      String res = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null field value is consumed and skipped, so that field stays null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // The JSON keys carry an m_ prefix that the getters lack. For example, m_res fills res and
        // later comes back from getRes().
        switch (_name) {
          case "m_name": {
            name = this.mNameAdapter.read(in);
            continue;
          }
          case "m_description": {
            description = this.mDescriptionAdapter.read(in);
            continue;
          }
          case "m_res": {
            res = this.mResAdapter.read(in);
            continue;
          }
          default: {
            // Unrecognised keys, such as a plain "name" without the prefix, are skipped with their
            // whole value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValueResource(name, description, res);
    }

    @Override
    public void write(JsonWriter out, SoundInfo value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Keys here must match the ones in read exactly, or a round trip drops fields.
      out.name("m_name");
      this.mNameAdapter.write(out, value.getName());
      out.name("m_description");
      this.mDescriptionAdapter.write(out, value.getDescription());
      out.name("m_res");
      this.mResAdapter.write(out, value.getRes());
      out.endObject();
    }
  }
}
