/*
 * Declares an AutoValue tab card whose Gson adapter is the nested CardTabStyleCardAdapter, which
 * reads and writes type, tab_style and title.
 */
package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fentenor.pupu.model.card.BaseCard;

@AutoValue
public abstract class CardTabStyleCard implements TabCardInfo<BaseCard> {
    public static TypeAdapter<CardTabStyleCard> typeAdapter(Gson gson) {
        return new CardTabStyleCardValue.CardTabStyleCardAdapter(gson);
    }
}
