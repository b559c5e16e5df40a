package com.fentenor.pupu.flow;

import d.b.b.k;

public class FlowDeserializerFactory {

  public static <T> k<T> deserializerOf(
      final Class<T> tClass) {

    // typeOfT is ignored; the tClass fixed at creation always sets the target.
    return (json, typeOfT, context) ->
        context.a(json, tClass);
  }
}
