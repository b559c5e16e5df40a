package com.fentenor.pupu.model.announcement;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.PUPackage;

import d.b.b.f_2;
import d.b.b.v;

@AutoValue
public abstract class PgRecord implements Record<PUPackage> {

  public static v<PgRecord> createAdapter(f_2 gson) {
    return new AutoValue_PgRecord.GsonTypeAdapter(gson);
  }

  /**
   * Redeclared to narrow data to PUPackage. Construction rejects a null package.
   */
  @Override
  public abstract PUPackage getData();

}
