/*
 * Immutable wrapper around one string, which may be null.
 */
package com.fentenor.pupu.event.payload;

public class StringHolder {
  private final String value;

  public StringHolder(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}
