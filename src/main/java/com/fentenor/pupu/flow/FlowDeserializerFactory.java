/*
 * Builds a JsonDeserializer that sends decoding of any element to the given class through Gson's
 * deserialization context.
 */
package com.fentenor.pupu.flow;

import com.google.gson.JsonDeserializer;

public class FlowDeserializerFactory {

  public static <T> JsonDeserializer<T> deserializerOf(
      final Class<T> tClass) {

    return (json, typeOfT, context) ->
        context.deserialize(json, tClass);
  }
}
