/*
 * Single-method callback that receives one value and returns nothing.
 */
package com.fentenor.pupu.util.function;

public interface ValueConsumer<T> {

  void accept(T param);
}
