/*
 * The constructor takes a long but stores nothing.
 */
package com.fentenor.pupu.data.coverage;

public class Unused {

  public Unused(long used) {}
}
