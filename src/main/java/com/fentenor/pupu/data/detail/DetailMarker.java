/*
 * Stateless marker with only a no-argument constructor.
 */
package com.fentenor.pupu.data.detail;

public class DetailMarker {

  public DetailMarker() { }
}
