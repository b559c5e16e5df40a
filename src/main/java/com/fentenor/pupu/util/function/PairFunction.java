/*
 * Single-method callback that maps two values to one result.
 */
package com.fentenor.pupu.util.function;

public interface PairFunction<T, U, R> {

  R apply(T param1, U param2);
}
