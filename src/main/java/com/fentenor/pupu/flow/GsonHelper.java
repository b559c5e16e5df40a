/*
 * Decodes an element as a chosen subclass through the Gson context, returning it typed as the
 * wider T.
 */
package com.fentenor.pupu.flow;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

public class GsonHelper {

  public static <T> T deserialize(JsonDeserializationContext context, JsonElement json, Class<? extends T> tClass) {
    return context.deserialize(json, tClass);
  }

}
