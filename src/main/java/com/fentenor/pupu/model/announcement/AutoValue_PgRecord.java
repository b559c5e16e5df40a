package com.fentenor.pupu.model.announcement;

import com.fentenor.pupu.model.PUPackage;

import d.b.b.f_2;
import d.b.b.v;
import d.b.b.z.a_2;
import d.b.b.z.b_2;
import d.b.b.z.c_2;

final class AutoValue_PgRecord extends $AutoValue_PgRecord {

  AutoValue_PgRecord(
      long id,
      int type,
      PUPackage data) {
    super(id, type, data);
  }

  @SuppressWarnings("unchecked")
  public static final class GsonTypeAdapter extends v<PgRecord> {
    private final v<Long> idAdapter;
    private final v<Integer> typeAdapter;
    private final v<PUPackage> dataAdapter;

    public GsonTypeAdapter(f_2 gson) {
      // Field adapters are looked up once here and reused for every record.
      this.idAdapter = gson.m(Long.class);
      this.typeAdapter = gson.m(Integer.class);
      this.dataAdapter = gson.m(PUPackage.class);
    }

    @Override
    public void d(c_2 jsonWriter, PgRecord object) {
      if (object == null) {
        jsonWriter.O();
        return;
      }
      // Fields are written as id, type, data, but reading accepts them in any order.
      jsonWriter.k();
      jsonWriter.G("id");
      idAdapter.d(jsonWriter, object.getId());
      jsonWriter.G("type");
      typeAdapter.d(jsonWriter, object.getType());
      jsonWriter.G("data");
      dataAdapter.d(jsonWriter, object.getData());
      jsonWriter.r();
    }

    @Override
    public PgRecord b(a_2 jsonReader) {
      // A NULL token in place of the object yields null, not a record.
      if (jsonReader.g0() == b_2.NULL) {
        jsonReader.c0();
        return null;
      }
      jsonReader.h();
      // Missing or null fields keep these defaults. A missing data then fails in the constructor
      // with NullPointerException.
      long id = 0L;
      int type = 0;
      PUPackage data = null;
      while (jsonReader.D()) {
        String _name = jsonReader.a0();
        // A field whose value is NULL is skipped and keeps its default.
        if (jsonReader.g0() == b_2.NULL) {
            jsonReader.c0();
            continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.b(jsonReader);
            break;
          }
          case "type": {
            type = typeAdapter.b(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.b(jsonReader);
            break;
          }
          // Unknown field names are skipped, not treated as errors.
          default: {
            jsonReader.q0();
          }
        }
      }
      jsonReader.r();
      return new AutoValue_PgRecord(
          id,
          type,
          data);
    }
  }
}
