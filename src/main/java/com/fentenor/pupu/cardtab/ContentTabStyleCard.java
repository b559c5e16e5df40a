/*
 * Declares an AutoValue tab card whose Gson adapter is the nested ContentTabStyleCardAdapter,
 * which handles type, tab_style and title.
 */
package com.fentenor.pupu.cardtab;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fentenor.pupu.code.ContentItem;

@AutoValue
public abstract class ContentTabStyleCard implements TabCardInfo<ContentItem> {
    public static TypeAdapter<ContentTabStyleCard> typeAdapter(Gson gson) {
        return new ContentTabStyleCardValue.ContentTabStyleCardAdapter(gson);
    }
}
