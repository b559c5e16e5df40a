package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fentenor.pupu.code.ContentItem;

@AutoValue
public abstract class ContentTabCard implements TabCardInfo<ContentItem> {
    /**
     * Gson adapter for ContentTabCard, supplied by the nested adapter in ExhibitionFlowImpl.
     */
    public static TypeAdapter<ContentTabCard> typeAdapter(Gson gson) {
        return new ExhibitionFlowImpl.ExhibitionFlowTypeAdapter(gson);
    }
}
