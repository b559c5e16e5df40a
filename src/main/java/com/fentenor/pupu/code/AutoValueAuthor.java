/*
 * Maps Solarterm values to and from JSON objects with the keys id, name, business, photo_url,
 * photo_preview_url and extras. AuthorTypeAdapter reads each known key into a local variable,
 * passes over nulls and unknown keys, and builds an AutoValueAuthor from the results. write emits
 * the same six keys in the same order. The nested extras object goes to whatever adapter the Gson
 * instance has for Solarterm.SolartermExtras, so that adapter decides its shape. AutoValueAuthor
 * only forwards its constructor arguments to SolartermItem.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueAuthor extends SolartermItem {

  AutoValueAuthor(int id, String name, String business, String photoUrl, String photoPreviewUrl,
                  Solarterm.SolartermExtras extras) {
    super(id, name, business, photoUrl, photoPreviewUrl, extras);
  }

  public static final class AuthorTypeAdapter extends TypeAdapter<Solarterm> {
    private final TypeAdapter<Integer> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> businessAdapter;

    private final TypeAdapter<String> photoUrlAdapter;

    private final TypeAdapter<String> photoPreviewUrlAdapter;

    private final TypeAdapter<Solarterm.SolartermExtras> extrasAdapter;

    public AuthorTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.businessAdapter = gson.getAdapter(String.class);
      this.photoUrlAdapter = gson.getAdapter(String.class);
      this.photoPreviewUrlAdapter = gson.getAdapter(String.class);
      // The extras adapter is looked up from the same Gson, so reading and writing of nested
      // extras follow whichever adapter that Gson holds for the type.
      this.extrasAdapter = gson.getAdapter(Solarterm.SolartermExtras.class);
    }

    @Override
    public Solarterm read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Missing keys leave id at 0 and every other field null.
      int id = 0;
      String name = null;
      String business = null;
      String photoUrl = null;
      String photoPreviewUrl = null;
      Solarterm.SolartermExtras extras = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed without calling any field adapter. For example, "extras":null
        // leaves extras null and never reaches the nested adapter.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // JSON keys are snake_case while the fields are camelCase. A key spelled "photoUrl" is not
        // matched here and gets skipped as unknown.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(in);
            continue;
          }
          case "name": {
            name = this.nameAdapter.read(in);
            continue;
          }
          case "business": {
            business = this.businessAdapter.read(in);
            continue;
          }
          case "photo_url": {
            photoUrl = this.photoUrlAdapter.read(in);
            continue;
          }
          case "photo_preview_url": {
            photoPreviewUrl = this.photoPreviewUrlAdapter.read(in);
            continue;
          }
          case "extras": {
            // The nested adapter consumes the entire extras object, which leaves the reader at the
            // next key of this object.
            extras = this.extrasAdapter.read(in);
            continue;
          }
          default: {
            // Unknown keys are skipped with their whole value, so added fields do not break
            // parsing.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValueAuthor(id, name, business, photoUrl, photoPreviewUrl, extras);
    }

    @Override
    public void write(JsonWriter out, Solarterm value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The write order matches read's keys, so output from write reads back into equal field
      // values.
      out.name("id");
      this.idAdapter.write(out, value.getId());
      out.name("name");
      this.nameAdapter.write(out, value.getName());
      out.name("business");
      this.businessAdapter.write(out, value.getBusiness());
      out.name("photo_url");
      this.photoUrlAdapter.write(out, value.getPhotoUrl());
      out.name("photo_preview_url");
      this.photoPreviewUrlAdapter.write(out, value.getPhotoPreviewUrl());
      out.name("extras");
      // A null extras is passed to the nested adapter, whose null handling decides what gets
      // written.
      this.extrasAdapter.write(out, value.getExtras());
      out.endObject();
    }
  }
}
