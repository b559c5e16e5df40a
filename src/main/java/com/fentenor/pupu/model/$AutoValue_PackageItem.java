/*
 * Converts package items to and from JSON objects with Gson and passes their ten values up to a
 * parent constructor. The nested GsonTypeAdapter looks up one Gson adapter per value when it is
 * built. Its read method walks an object key by key into local defaults and then builds an
 * AutoValue_PackageItem. Its write method emits every key in a fixed order from the item's
 * getters. The key names in read and write must stay in step, or values written out will not come
 * back in.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PackageItem extends $$AutoValue_PackageItem {

  /**
   * Instantiates a new package item.
   *
   * @param id
   *            the sid
   * @param holderTitle
   *            the holder title
   * @param businessId
   *            the business
   * @param photoUrl
   *            the photo url
   * @param photoPreviewUrl
   *            the photo preview url
   * @param description
   *            the description
   * @param status
   *            the status
   * @param createStatus
   *            the create status
   * @param belongCategory
   *            the belong category
   * @param label
   *            the label
   */
  $AutoValue_PackageItem(final int id, final String holderTitle, final
                         String businessId, final String
                          photoUrl,
                         final String photoPreviewUrl, final String
                          description, final int status, final int
                             createStatus, final int belongCategory, final String
                                                        label) {
    // Arguments pass through unchanged and in declaration order, so swapping two of the several
    // String or int parameters would still compile but would mix up values.
    super(id, holderTitle, businessId, photoUrl, photoPreviewUrl, description, status,
          createStatus, belongCategory, label);
  }



  /**
   * Its fields are set only in the constructor, so one adapter built for a Gson instance can serve
   * any number of read and write calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PackageItem> {

    private final TypeAdapter<Integer> sidAdapter;
    private final TypeAdapter<String> holderTitleAdapter;
    private final TypeAdapter<String> businessAdapter;
    private final TypeAdapter<String> photoUrlAdapter;
    private final TypeAdapter<String> photoPreviewUrlAdapter;
    private final TypeAdapter<String> desAdapter;
    private final TypeAdapter<Integer> statusAdapter;
    private final TypeAdapter<Integer> createStatusAdapter;
    private final TypeAdapter<Integer> belongCategoryAdapter;
    private final TypeAdapter<String> labelAdapter;

    /**
     * Each lookup asks Gson for its Integer or String adapter; the Integer ones back the int
     * values, which are unboxed on read and boxed on write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.sidAdapter = gson.getAdapter(Integer.class);
      this.holderTitleAdapter = gson.getAdapter(String.class);
      this.businessAdapter = gson.getAdapter(String.class);
      this.photoUrlAdapter = gson.getAdapter(String.class);
      this.photoPreviewUrlAdapter = gson.getAdapter(String.class);
      this.desAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(Integer.class);
      this.createStatusAdapter = gson.getAdapter(Integer.class);
      this.belongCategoryAdapter = gson.getAdapter(Integer.class);
      this.labelAdapter = gson.getAdapter(String.class);
    }

    @Override
    public PackageItem read(JsonReader reader) throws IOException {
      // A JSON null in place of the whole object gives null instead of an item; nextNull consumes
      // the token so the reader is left positioned after it.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      // Defaults for keys that are absent or null: 0 for numbers and null for text. For example,
      // {"id": 7} alone gives id 7, status 0 and a null title.
      int id = 0;
      String holderTitle = null;
      String businessSid = null;
      String photoUrl = null;
      String photoPreviewUrl = null;
      String description = null;
      int status = 0;
      int createStatus = 0;
      int belongCategory = 0;
      String label = null;
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        // An explicit null value is consumed and treated like a missing key, keeping the default,
        // so the Integer adapters below are only called on non-null tokens and their results can
        // be unboxed into int.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (name) {
          case "id":
            id = this.sidAdapter.read(reader);
            break;
          // The key "title" feeds the holderTitle argument and "p_business" below feeds the
          // business argument, so the local names differ from the keys; if a key appears twice in
          // one object, the later value wins.
          case "title":
            holderTitle = this.holderTitleAdapter.read(reader);
            break;
          case "p_business":
            businessSid = this.businessAdapter.read(reader);
            break;
          case "photo_url":
            photoUrl = this.photoUrlAdapter.read(reader);
            break;
          case "photo_preview_url":
            photoPreviewUrl = this.photoPreviewUrlAdapter.read(reader);
            break;
          case "description":
            description = this.desAdapter.read(reader);
            break;
          case "status":
            status = this.statusAdapter.read(reader);
            break;
          case "create_status":
            createStatus = this.createStatusAdapter.read(reader);
            break;
          case "belong_category":
            belongCategory = this.belongCategoryAdapter.read(reader);
            break;
          case "label":
            label = this.labelAdapter.read(reader);
            break;
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not stop parsing.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();

      // Values go in by position in the constructor's order; {"id": 7, "title": "A"} gives (7,
      // "A", null, null, null, null, 0, 0, 0, null).
      return new AutoValue_PackageItem(id, holderTitle, businessSid, photoUrl,
                                       photoPreviewUrl, description, status, createStatus,
                                       belongCategory, label);
    }

    @Override
    public void write(JsonWriter writer, PackageItem object) throws IOException {
      // A null item is written as a JSON null, which mirrors the null case at the start of read.
      if (object == null) {
        writer.nullValue();
        return;
      }
      // All ten keys are written on every call, using the names read accepts, so this output can
      // be fed back into read.
      writer.beginObject();
      writer.name("id");
      sidAdapter.write(writer, object.getId());
      writer.name("title");
      holderTitleAdapter.write(writer, object.getTitle());
      writer.name("p_business");
      businessAdapter.write(writer, object.getPBusiness());
      writer.name("photo_url");
      photoUrlAdapter.write(writer, object.getPhotoUrl());
      writer.name("photo_preview_url");
      photoPreviewUrlAdapter.write(writer, object.getPhotoPreviewUrl());
      writer.name("description");
      desAdapter.write(writer, object.getDescription());
      writer.name("status");
      statusAdapter.write(writer, object.getStatus());
      writer.name("create_status");
      createStatusAdapter.write(writer, object.getCreateStatus());
      writer.name("belong_category");
      belongCategoryAdapter.write(writer, object.getBelongCategory());
      writer.name("label");
      labelAdapter.write(writer, object.getLabel());

      writer.endObject();
    }

  }
}
