/*
 * Wraps one boolean set at construction, with a getter and no setter.
 */
package com.fentenor.pupu.data.primitive;

public class BooleanValue {

  private boolean value;

  public BooleanValue(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }
}
