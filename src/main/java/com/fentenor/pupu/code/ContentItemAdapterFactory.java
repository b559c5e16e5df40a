/*
 * Reads the business key of a JSON object and hands the whole object back to Gson as PgItem,
 * Solarterm, Badge or CommonItem. Each concrete type's own adapter then does the actual parsing.
 */
package com.fentenor.pupu.code;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Picks the concrete content item class from the item's "business" value; the chosen class's own
 * adapter parses the rest. Any other business is read as a plain CommonItem.
 */
public class ContentItemAdapterFactory implements JsonDeserializer<ContentItem> {

    public static final String BUSINESS_PACKAGE = "package";

    public static final String BUSINESS_SOLARTERM = "solarterm";

    public static final String BUSINESS_BADGE = "badge";

    public static ContentItemAdapterFactory create() {
        return new ContentItemAdapterFactory();
    }

    @Override
    public ContentItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A missing or JSON null element yields a null ContentItem. Anything other than an object
        // fails in getAsJsonObject with an IllegalStateException.
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement business = object.get("business");
        // An absent or null business becomes the empty string, which no case matches, so such
        // items fall to CommonItem. A numeric business such as 5 is read as the text "5" and also
        // falls through.
        String value = business == null || business.isJsonNull() ? "" : business.getAsString();
        switch (value) {
            case BUSINESS_PACKAGE:
                // Passing a concrete class makes Gson look up that class's adapter rather than the
                // one for ContentItem.
                return context.deserialize(json, PgItem.class);
            case BUSINESS_SOLARTERM:
                return context.deserialize(json, Solarterm.class);
            case BUSINESS_BADGE:
                return context.deserialize(json, Badge.class);
            default:
                return context.deserialize(json, CommonItem.class);
        }
    }
}
