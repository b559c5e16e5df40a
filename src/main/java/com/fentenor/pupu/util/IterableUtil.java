/*
 * Counts the elements of an iterable that pass the predicate, blocking until done and narrowing
 * the long count to int; an empty iterable gives 0.
 */
package com.fentenor.pupu.util;

import io.reactivex.rxjava3.core.Observable;

public class IterableUtil {

  public static <T> int sumOf(Iterable<T> list, PredicateFunction<T> func) {
    return Observable.fromIterable(list)
        .filter(func::apply)
        .count()
        .blockingGet()
        .intValue()
        ;
  }

}
