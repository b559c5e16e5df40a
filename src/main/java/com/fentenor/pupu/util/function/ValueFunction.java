/*
 * Single-method callback that maps one value to a result.
 */
package com.fentenor.pupu.util.function;

public interface ValueFunction<T, R> {

  R apply(T param);
}
