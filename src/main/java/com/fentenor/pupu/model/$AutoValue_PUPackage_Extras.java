/*
 * Adds a Gson TypeAdapter for PUPackage.Extras to the value class it extends, and forwards its own
 * constructor argument to that class. write emits a JSON object with the single key
 * salon_period_date, or JSON null for a null object. read reverses this, skipping unknown keys and
 * null values.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_PUPackage_Extras extends $$AutoValue_PUPackage_Extras {
  $AutoValue_PUPackage_Extras(
      String salonPeriodDate) {
    super(salonPeriodDate);
  }

  public final static class GsonTypeAdapter extends TypeAdapter<PUPackage.Extras> {
    private final TypeAdapter<String> salonPeriodDateAdapter;

    public GsonTypeAdapter(Gson gson) {
      salonPeriodDateAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter writer, PUPackage.Extras object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("salon_period_date");
      salonPeriodDateAdapter.write(writer, object.getSalonPeriodDate());
      writer.endObject();
    }

    @Override
    public PUPackage.Extras read(JsonReader reader) throws IOException {
      // A top-level JSON null yields a null Extras rather than an object.
      JsonToken token = reader.peek();
      if (token == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String salonPeriodDate = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is consumed and skipped, leaving salonPeriodDate null as if the key were
        // absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          // If the key appears twice, the later value wins.
          case "salon_period_date":
            salonPeriodDate = salonPeriodDateAdapter.read(reader);
            break;
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // salonPeriodDate is still null here when the key was missing or null; the
      // $$AutoValue_PUPackage_Extras constructor throws NullPointerException on null.
      return new AutoValue_PUPackage_Extras(
          salonPeriodDate);
    }
  }

}
