/*
 * Single-method callback that produces a value without taking arguments.
 */
package com.fentenor.pupu.util.function;

public interface ValueSupplier<T> {

  T get();
}
