/*
 * Small null-handling helpers, plus also, which runs a consumer on a value and returns that same
 * value so objects can be set up inside an expression.
 */
package com.fentenor.pupu.util;

import com.fentenor.pupu.util.function.ValueConsumer;

import java.util.Objects;

public class ObjectUtil {

  public static <T> T also(T value, ValueConsumer<T> valueConsumer) {
    valueConsumer.accept(value);
    return value;
  }

  public static boolean equalsNullSafe(Object left, Object right) {
    // Two nulls are equal; a null left with a non-null right is unequal; otherwise left.equals
    // decides.
    return left == right || (left != null && left.equals(right));
  }

  public static <T> T requireNonNullValue(T value){
    return Objects.requireNonNull(value);
  }

  public static boolean isNotNull(Object value){
    return value != null;
  }
}
