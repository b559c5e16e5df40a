/*
 * Wraps one long set at construction, with a getter and no setter.
 */
package com.fentenor.pupu.data.primitive;

public class LongValue {
  private long value;

  public LongValue(long value) {
    this.value = value;
  }

  public long getValue() {
    return value;
  }
}
