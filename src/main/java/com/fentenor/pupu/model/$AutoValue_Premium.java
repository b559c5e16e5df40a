/*
 * Converts premium records to and from JSON with Gson; each record holds a status int, an expiry
 * long and a count of available recruits. The nested adapter caches one Gson adapter per value.
 * read collects the keys premium_status, expired_date and recruit_available_count into local
 * defaults and then builds an AutoValue_Premium. write emits those same keys in that order, so its
 * output can be read back.
 */
package com.fentenor.pupu.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Premium extends $$AutoValue_Premium {

  /**
   * The parameter order is status, expiry, count; read passes its locals in that same order.
   */
  $AutoValue_Premium(int premiumStatus, long expiredDate, int recruit_available_count) {
    super(premiumStatus, expiredDate, recruit_available_count);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Premium> {
    private final TypeAdapter<Integer> premiumStatusAdapter;
    private final TypeAdapter<Long> expiredDateAdapter;
    private final TypeAdapter<Integer> getRecruitAvailableCountAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.premiumStatusAdapter = gson.getAdapter(Integer.class);
      this.expiredDateAdapter = gson.getAdapter(Long.class);
      this.getRecruitAvailableCountAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public Premium read(JsonReader reader) throws IOException {
      // expired_date is held as a long, so a value past the int range such as 3000000000 still
      // fits; a key that is absent or null leaves 0.
      long expiredDate = 0;
      int premiumStatus = 0;
      int recruit_available_count = 0;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      while (reader.hasNext()) {
        String name = reader.nextName();
        // A null value is consumed and treated like a missing key, so the adapters below only read
        // non-null numbers and their results unbox safely.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (name) {
          case "premium_status":
            premiumStatus = premiumStatusAdapter.read(reader);
            break;
          case "expired_date":
            expiredDate = expiredDateAdapter.read(reader);
            break;
          case "recruit_available_count":
            recruit_available_count = getRecruitAvailableCountAdapter.read(reader);
            break;
          // Unknown keys are skipped with their whole value, so extra fields in the object are
          // ignored.
          default:
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_Premium(premiumStatus, expiredDate, recruit_available_count);
    }

    @Override
    public void write(JsonWriter writer, Premium object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("premium_status");
      premiumStatusAdapter.write(writer, object.getPremiumStatus());
      writer.name("expired_date");
      expiredDateAdapter.write(writer, object.getExpiredDate());
      writer.name("recruit_available_count");
      getRecruitAvailableCountAdapter.write(writer, object.getRecruitAvailableCount());
      writer.endObject();
    }
  }
}
