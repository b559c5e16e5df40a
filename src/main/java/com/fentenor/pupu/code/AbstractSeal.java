/*
 * Converts Seal values to and from JSON objects with the keys id, stars, name, color, seal and
 * url, using Gson's streaming reader and writer. SealTypeAdapter gets one field adapter per key
 * from the Gson instance when it is built, then reuses them for every call. read fills local
 * defaults, overwrites them from the keys it finds, and builds a ParcelableSeal from them. write
 * emits the same six keys in a fixed order, so its output can be read back. AbstractSeal itself
 * only passes its constructor arguments up to SealBase.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AbstractSeal extends SealBase {

  AbstractSeal(int id, int stars, String name, String color, String seal, String url) {
    super(id, stars, name, color, seal, url);
  }

  public static final class SealTypeAdapter extends TypeAdapter<Seal> {
    private final TypeAdapter<Integer> idAdapter;

    private final TypeAdapter<Integer> starsAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> colorAdapter;

    private final TypeAdapter<String> sealAdapter;

    private final TypeAdapter<String> urlAdapter;

    /**
     * Field adapters come from the Gson passed in, so any Integer or String adapter registered
     * there also governs how these fields are parsed and written.
     */
    public SealTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.starsAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.sealAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Seal read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Keys missing from the JSON keep these defaults: 0 for id and stars, null for the four
      // strings.
      int id = 0;
      int stars = 0;
      String name = null;
      String color = null;
      String seal = null;
      String url = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null field value is consumed and skipped. For example, {"id":null} leaves id at 0
        // and does not fail when the read Integer is unboxed.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively. A key that appears twice keeps its last
        // value, so {"stars":2,"stars":5} gives 5.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(in);
            continue;
          }
          case "stars": {
            stars = this.starsAdapter.read(in);
            continue;
          }
          case "name": {
            name = this.nameAdapter.read(in);
            continue;
          }
          case "color": {
            color = this.colorAdapter.read(in);
            continue;
          }
          case "seal": {
            seal = this.sealAdapter.read(in);
            continue;
          }
          case "url": {
            url = this.urlAdapter.read(in);
            continue;
          }
          default: {
            // Any other key has its whole value skipped, including nested objects or arrays, so
            // extra fields in the input do not stop parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The result is always a ParcelableSeal, so any Seal this adapter parses can also go into a
      // Parcel.
      return new ParcelableSeal(id, stars, name, color, seal, url);
    }

    @Override
    public void write(JsonWriter out, Seal value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // These key names must stay the same as the ones in read, or a written Seal will lose those
      // fields when it is read back.
      out.name("id");
      this.idAdapter.write(out, value.getId());
      out.name("stars");
      this.starsAdapter.write(out, value.getStars());
      out.name("name");
      this.nameAdapter.write(out, value.getName());
      out.name("color");
      this.colorAdapter.write(out, value.getColor());
      out.name("seal");
      this.sealAdapter.write(out, value.getSeal());
      out.name("url");
      this.urlAdapter.write(out, value.getUrl());
      out.endObject();
    }
  }
}
