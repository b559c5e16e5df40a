/*
 * Single-method callback that receives two values and returns nothing.
 */
package com.fentenor.pupu.util.function;

public interface PairConsumer<T, U> {

  void accept(T param1, U param2);
}
