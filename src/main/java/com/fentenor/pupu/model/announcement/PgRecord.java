/*
 * Record carrying a PUPackage as data, declared as an AutoValue type whose streaming Gson adapter
 * createAdapter returns.
 */
package com.fentenor.pupu.model.announcement;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.PUPackage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PgRecord implements Record<PUPackage> {

  public static TypeAdapter<PgRecord> createAdapter(Gson gson) {
    return new AutoValue_PgRecord.GsonTypeAdapter(gson);
  }

  @Override
  public abstract PUPackage getData();

}
