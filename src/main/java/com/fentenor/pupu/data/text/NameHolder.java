/*
 * Wraps one name string set at construction, with a getter and no setter.
 */
package com.fentenor.pupu.data.text;

public class NameHolder {
  private String name;

  public NameHolder(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
