/*
 * Maps PgItem values to and from JSON objects with the keys id, name, business, photo_url,
 * photo_preview_url, relate_pg_id and extras. UserTypeAdapter reads id as an Integer, relate_pg_id
 * as a Long, the URLs and text as strings, and extras through the Gson adapter for PgItem.Extras.
 * It then builds an AutoValueUser from them. write emits the seven keys in the same order.
 * AutoValueUser only forwards its arguments to PgItemValue.
 */
package com.fentenor.pupu.code;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValueUser extends PgItemValue {

  AutoValueUser(int id, String name, String business, String photoUrl, String photoPreviewUrl,
                long relatePgId, PgItem.Extras extras) {
    super(id, name, business, photoUrl, photoPreviewUrl, relatePgId, extras);
  }

  public static final class UserTypeAdapter extends TypeAdapter<PgItem> {
    private final TypeAdapter<Integer> idAdapter;

    private final TypeAdapter<String> nameAdapter;

    private final TypeAdapter<String> businessAdapter;

    private final TypeAdapter<String> photoUrlAdapter;

    private final TypeAdapter<String> photoPreviewUrlAdapter;

    /**
     * relate_pg_id uses Long while id uses Integer, so only relate_pg_id accepts values beyond the
     * int range.
     */
    private final TypeAdapter<Long> relatePgIdAdapter;

    private final TypeAdapter<PgItem.Extras> extrasAdapter;

    public UserTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Integer.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.businessAdapter = gson.getAdapter(String.class);
      this.photoUrlAdapter = gson.getAdapter(String.class);
      this.photoPreviewUrlAdapter = gson.getAdapter(String.class);
      this.relatePgIdAdapter = gson.getAdapter(Long.class);
      // Nested extras are read and written by whatever adapter this Gson holds for PgItem.Extras.
      this.extrasAdapter = gson.getAdapter(PgItem.Extras.class);
    }

    @Override
    public PgItem read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Missing or null keys leave id and relatePgId at 0 and the remaining fields null.
      int id = 0;
      String name = null;
      String business = null;
      String photoUrl = null;
      String photoPreviewUrl = null;
      long relatePgId = 0L;
      PgItem.Extras extras = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Nulls are consumed before the switch, so unboxing the Integer or Long reads never meets
        // null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Keys are snake_case and case-sensitive. For example, relate_pg_id fills relatePgId, but
        // relatePgId as a key would be skipped.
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
          case "relate_pg_id": {
            relatePgId = this.relatePgIdAdapter.read(in);
            continue;
          }
          case "extras": {
            // The nested read consumes the whole extras object before the loop moves on to the
            // next key.
            extras = this.extrasAdapter.read(in);
            continue;
          }
          default: {
            // Unknown keys are skipped with their full value.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValueUser(id, name, business, photoUrl, photoPreviewUrl, relatePgId, extras);
    }

    @Override
    public void write(JsonWriter out, PgItem value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // The written key names must equal read's, or the field is lost on the next read.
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
      out.name("relate_pg_id");
      this.relatePgIdAdapter.write(out, value.getRelatePgId());
      out.name("extras");
      this.extrasAdapter.write(out, value.getExtras());
      out.endObject();
    }
  }
}
