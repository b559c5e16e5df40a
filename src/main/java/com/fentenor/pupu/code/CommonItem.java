package com.fentenor.pupu.code;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A content item with no extras. Parsed by SimpleItem's adapter.
 */
@AutoValue
public abstract class CommonItem implements ContentItem {

    public static TypeAdapter<ContentItem> typeAdapter(Gson gson) {
        return new SimpleItem.SimpleItemTypeAdapter(gson);
    }
}
