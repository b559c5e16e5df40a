/*
 * Holds one public final name string, set once at construction.
 */
package com.fentenor.pupu.data.detail;

public class DetailName {

  public final String name;

  public DetailName(String name) {
    this.name = name;
  }
}
