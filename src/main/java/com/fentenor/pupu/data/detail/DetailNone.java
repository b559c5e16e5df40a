/*
 * Class with no fields and only a no-argument constructor.
 */
package com.fentenor.pupu.data.detail;

public class DetailNone {
  public DetailNone() {
  }
}
