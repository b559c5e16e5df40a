/*
 * Gson deserializer for TabCardInfo. It reads the numeric type field of a JSON object and hands
 * the same element back to Gson as one of seven card classes. Numbers 1 through 7 are mapped;
 * anything else is rejected.
 */
package com.fentenor.pupu.flow;

import com.fentenor.pupu.cardtab.CardTabCard;
import com.fentenor.pupu.cardtab.CardTabStyleCard;
import com.fentenor.pupu.cardtab.ContentTabCard;
import com.fentenor.pupu.cardtab.ContentTabStyleCard;
import com.fentenor.pupu.cardtab.TabBriefCard;
import com.fentenor.pupu.cardtab.TabCard;
import com.fentenor.pupu.cardtab.TabCardInfo;
import com.fentenor.pupu.cardtab.TabDataCard;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class FlowDeserializer implements JsonDeserializer<TabCardInfo> {

  public static FlowDeserializer create() {
    return new FlowDeserializer();
  }

  @Override
  public TabCardInfo deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) {

    // The "type" field selects the concrete flow class.
    int type = json.getAsJsonObject().get("type").getAsInt();

    // For example, {"type":4,...} is decoded as TabDataCard. A missing type makes get return null,
    // so getAsInt throws NullPointerException, and a non-object element fails in getAsJsonObject.
    switch (type) {
      case 7:
        return GsonHelper.deserialize(context, json, TabBriefCard.class);
      case 6:
        return GsonHelper.deserialize(context, json, ContentTabStyleCard.class);
      case 1:
        return GsonHelper.deserialize(context, json, CardTabStyleCard.class);
      case 2:
        return GsonHelper.deserialize(context, json, CardTabCard.class);
      case 3:
        return GsonHelper.deserialize(context, json, TabCard.class);
      case 4:
        return GsonHelper.deserialize(context, json, TabDataCard.class);
      case 5:
        return GsonHelper.deserialize(context, json, ContentTabCard.class);
      // Any value outside 1 to 7 ends here with an IllegalArgumentException that names the value.
      default:
        throw new IllegalArgumentException("Unknown flow type: " + type);
    }
  }
}
