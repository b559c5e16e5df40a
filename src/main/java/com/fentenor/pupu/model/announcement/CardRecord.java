/*
 * Record whose data is a BaseCard, declared as an AutoValue type; createAdapter gives Gson the
 * streaming adapter for it.
 */
package com.fentenor.pupu.model.announcement;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.card.BaseCard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class CardRecord implements Record<BaseCard> {

  public static TypeAdapter<CardRecord> createAdapter(Gson gson) {
    return new AutoValue_CardRecord.GsonTypeAdapter(gson);
  }


  @Override
  public abstract BaseCard getData();
}
