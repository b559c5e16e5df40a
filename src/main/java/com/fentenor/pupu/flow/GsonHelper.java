package com.fentenor.pupu.flow;

import d.b.b.j;
import d.b.b.l;

public class GsonHelper {

  /**
   * Returns the result typed as T even though it is parsed as the narrower tClass.
   */
  public static <T> T deserialize(j context, l json, Class<? extends T> tClass) {
    return context.a(json, tClass);
  }

}
