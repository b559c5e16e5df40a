package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fentenor.pupu.model.card.BaseCard;

@AutoValue
public abstract class CardTabCard implements TabCardInfo<BaseCard> {
    /**
     * Gson adapter for CardTabCard, from the nested adapter in ExploreFlowImpl.
     */
    public static TypeAdapter<CardTabCard> typeAdapter(Gson gson) {
        return new ExploreFlowImpl.ExploreFlowTypeAdapter(gson);
    }
}
