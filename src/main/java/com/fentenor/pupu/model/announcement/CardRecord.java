package com.fentenor.pupu.model.announcement;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.card.BaseCard;

import d.b.b.f_2;
import d.b.b.v;

@AutoValue
public abstract class CardRecord implements Record<BaseCard> {

  public static v<CardRecord> createAdapter(f_2 gson) {
    return new AutoValue_CardRecord.GsonTypeAdapter(gson);
  }


  /**
   * Redeclared to narrow data to BaseCard. Construction rejects a null card.
   */
  @Override
  public abstract BaseCard getData();
}
