/*
 * Converts passport records to and from JSON with Gson; each record holds a status int, a package
 * id long and a purchase time string. The nested adapter fetches one Gson adapter per value when
 * it is constructed. read fills local defaults from the keys has_passport, passport_pg_id and
 * purchase_time and then builds an AutoValue_Passport. write emits the same three keys in that
 * order, so its output can be read back.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Passport extends $$AutoValue_Passport {

  $AutoValue_Passport(int hasPassport, long passportPgId, String purchaseTime) {
    super(hasPassport, passportPgId, purchaseTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Passport> {
    private final TypeAdapter<Integer> hasPassportStatusAdapter;
    private final TypeAdapter<Long> passportPgIdAdapter;
    private final TypeAdapter<String> buyTimeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.hasPassportStatusAdapter = gson.getAdapter(Integer.class);
      this.passportPgIdAdapter = gson.getAdapter(Long.class);
      this.buyTimeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public Passport read(JsonReader reader) throws IOException {
      // Defaults for keys that are absent or null: both numbers 0 and the time null, so an empty
      // object {} yields a passport with has_passport 0.
      long passportPgId = 0;
      int hasPassport = 0;
      String buyTime = null;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        // A null value is consumed and left at its default, so the Long and Integer adapters below
        // only see non-null tokens and their results unbox safely.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (name) {
          case "has_passport":
            hasPassport = hasPassportStatusAdapter.read(reader);
            break;
          case "passport_pg_id":
            passportPgId = passportPgIdAdapter.read(reader);
            break;
          case "purchase_time":
            buyTime = buyTimeAdapter.read(reader);
            break;
          // Unrecognised keys are skipped along with their whole value.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      // The arguments are passed in the constructor's order (status, id, time), which differs from
      // the order in which the locals are declared above.
      return new AutoValue_Passport(hasPassport, passportPgId, buyTime);
    }

    @Override
    public void write(JsonWriter writer, Passport object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("has_passport");
      hasPassportStatusAdapter.write(writer, object.getHasPassport());
      writer.name("passport_pg_id");
      passportPgIdAdapter.write(writer, object.getPassportPgId());
      writer.name("purchase_time");
      buyTimeAdapter.write(writer, object.getPurchaseTime());
      writer.endObject();
    }
  }
}
