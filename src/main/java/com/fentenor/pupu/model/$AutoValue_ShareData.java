/*
 * Converts share data to and from JSON with Gson. It uses the four share keys that Share uses plus
 * preview_url, so its read and write are a superset of the Share adapter. The nested adapter looks
 * up five String adapters once. read gathers the keys into null defaults and then builds an
 * AutoValue_ShareData. write emits all five keys in a fixed order.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ShareData extends $$AutoValue_ShareData {

  $AutoValue_ShareData(String shareUrl, String title, String shareDescription, String sharePhoto, String previewUrl) {
    super(shareUrl, title, shareDescription, sharePhoto, previewUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ShareData> {
    private final TypeAdapter<String> tagUrlAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> photoAdapter;
    private final TypeAdapter<String> previewUrlAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.tagUrlAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.photoAdapter = gson.getAdapter(String.class);
      this.previewUrlAdapter = gson.getAdapter(String.class);
    }

    @Override
    public ShareData read(JsonReader reader) throws IOException {
      // All five values default to null. An object written by the Share adapter therefore reads
      // here with previewUrl null, and an object written here reads as a Share with preview_url
      // skipped.
      String shareUrl = null;
      String title = null;
      String shareDescription = null;
      String sharePhoto = null;
      String previewUrl = null;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        // An explicit null value is consumed and treated like a missing key, so a null in the
        // input and a missing key both leave the default null.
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
          // This is the only key that this adapter reads and the Share adapter does not.
          case "preview_url":
            previewUrl = previewUrlAdapter.read(reader);
            break;
          // Unknown keys are skipped together with their whole value.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // Values are passed by position, and all five are String, so the compiler would not catch a
      // reordering here.
      return new AutoValue_ShareData(shareUrl, title, shareDescription, sharePhoto, previewUrl);
    }

    @Override
    public void write(JsonWriter writer, ShareData object) throws IOException {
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
      writer.name("preview_url");
      previewUrlAdapter.write(writer, object.getPreviewUrl());
      writer.endObject();
    }
  }
}
