/*
 * Maps Solarterm.SolartermExtras values to and from JSON objects that hold a single
 * photo_detail_url key. read returns an AutoValuePhotoDetail whose URL is null when the key is
 * missing, is null, or is only present under another name. write emits that one key.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValuePhotoDetail extends SolartermExtrasValue {

  AutoValuePhotoDetail(String photoDetailUrl) {
    super(photoDetailUrl);
  }

  public static final class PhotoDetailTypeAdapter extends TypeAdapter<Solarterm.SolartermExtras> {
    private final TypeAdapter<String> photoDetailUrlAdapter;

    public PhotoDetailTypeAdapter(Gson gson) {
      this.photoDetailUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Solarterm.SolartermExtras read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String photoDetailUrl = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed so the reader stays in step, and photoDetailUrl keeps its null
        // default.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "photo_detail_url": {
            photoDetailUrl = this.photoDetailUrlAdapter.read(in);
            continue;
          }
          default: {
            // Any other key has its whole value skipped, nested objects included.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // An empty object {} still yields an instance, with a null URL.
      return new AutoValuePhotoDetail(photoDetailUrl);
    }

    @Override
    public void write(JsonWriter out, Solarterm.SolartermExtras value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("photo_detail_url");
      this.photoDetailUrlAdapter.write(out, value.getPhotoDetailUrl());
      out.endObject();
    }
  }
}
