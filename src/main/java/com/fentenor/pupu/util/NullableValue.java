/*
 * An immutable wrapper that may hold null, where ifPresent, map and orElse act only when a value
 * is present. of(null), and map on an empty wrapper, return one shared EMPTY instance. A map whose
 * function returns null builds a new wrapper around null, which behaves like EMPTY because every
 * method checks value != null.
 */
package com.fentenor.pupu.util;

import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.function.ValueFunction;

@SuppressWarnings("unused")
public class NullableValue<Value> {

  private static final NullableValue<?> EMPTY = new NullableValue<Object>(null);

  private final Value value;

  private NullableValue(Value value) {
    this.value = value;
  }

  @SuppressWarnings("unchecked")
  public static <Value> NullableValue<Value> of(Value value){
    return value == null ? (NullableValue<Value>) EMPTY : new NullableValue<>(value);
  }

  public void ifPresent(ValueConsumer<Value> consumer){
    if(value != null){
      consumer.accept(value);
    }
  }

  @SuppressWarnings("unchecked")
  public <NewValue> NullableValue<NewValue> map(ValueFunction<Value, NewValue> func){
    return value == null ? (NullableValue<NewValue>) EMPTY : new NullableValue<>(func.apply(value));
  }

  public Value orElse(Value value) {
    return this.value != null ? this.value : value;
  }
}
