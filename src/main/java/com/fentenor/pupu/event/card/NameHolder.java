/*
 * Keeps only the name; the second constructor argument is discarded.
 */
package com.fentenor.pupu.event.card;

public class NameHolder {
  private String name;

  public NameHolder(String name, String other) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
