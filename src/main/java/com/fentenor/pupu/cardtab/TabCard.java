package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class TabCard implements TabCardInfo {
    /**
     * Gson adapter for TabCard, taken from the EventFlowImpl class.
     */
    public static TypeAdapter<TabCard> typeAdapter(Gson gson) {
        return new EventFlowImpl.EventFlowTypeAdapter(gson);
    }
}
