package com.fentenor.pupu.util;

import f.a.a.b.j;

public class IterableUtil {

  public static <T> int sumOf(Iterable<T> list, PredicateFunction<T> func) {
    // The Long result is narrowed with intValue, so totals above Integer.MAX_VALUE wrap.
    return ((Long) j.D(list)
        .u(func::apply)
        .i()
        .c())
        .intValue()
        ;
  }

}
