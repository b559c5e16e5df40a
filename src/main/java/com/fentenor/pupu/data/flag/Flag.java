/*
 * Fixed on/off flag; the private constructor leaves createEnabled and createDisabled as the only
 * ways to build one.
 */
package com.fentenor.pupu.data.flag;

public class Flag {

  private final boolean enabled;

  private Flag(boolean enabled) {
    this.enabled = enabled;
  }

  public static Flag createDisabled() {
    return new Flag(false);
  }

  public static Flag createEnabled() {
    return new Flag(true);
  }

  public boolean isEnabled() {
    return enabled;
  }
}
