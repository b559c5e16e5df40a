/*
 * Converts share records, made of four strings (url, title, description and photo), to and from
 * JSON with Gson. The keys share_url, share_title, share_des and share_photo are the same names
 * the AbsShare getters carry in their @SerializedName annotations. read fills null defaults key by
 * key and then builds an AutoValue_Share. write emits all four keys in that order.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Share extends $$AutoValue_Share {

  $AutoValue_Share(String shareUrl, String title, String shareDescription, String sharePhoto) {
    super(shareUrl, title, shareDescription, sharePhoto);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Share> {
    private final TypeAdapter<String> tagUrlAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> photoAdapter;

    public GsonTypeAdapter(Gson gson) {
      // All four fields come from the same String.class lookup; they are kept separate only so
      // that each key has its own named adapter.
      this.tagUrlAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.photoAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Share read(JsonReader reader) throws IOException {
      // Every value defaults to null, so an empty object {} yields a share whose four strings are
      // all null.
      String shareUrl = null;
      String title = null;
      String shareDescription = null;
      String sharePhoto = null;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        // An explicit null value is consumed and leaves the default null, which has the same
        // effect as omitting the key.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (name) {
          case "share_url":
            shareUrl = tagUrlAdapter.read(reader);
            break;
          case "share_title":
            title = titleAdapter.read(reader);
            break;
          case "share_des":
            shareDescription = descriptionAdapter.read(reader);
            break;
          case "share_photo":
            sharePhoto = photoAdapter.read(reader);
            break;
          // Unknown keys are skipped, so an object carrying the preview_url key that ShareData
          // reads still parses here, with that key ignored.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_Share(shareUrl, title, shareDescription, sharePhoto);
    }

    @Override
    public void write(JsonWriter writer, Share object) throws IOException {
      // A null share is written as a JSON null, which matches the null case handled at the start
      // of read.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("share_url");
      tagUrlAdapter.write(writer, object.getShareUrl());
      writer.name("share_title");
      titleAdapter.write(writer, object.getTitle());
      writer.name("share_des");
      descriptionAdapter.write(writer, object.getShareDescription());
      writer.name("share_photo");
      photoAdapter.write(writer, object.getSharePhoto());
      writer.endObject();
    }
  }
}
