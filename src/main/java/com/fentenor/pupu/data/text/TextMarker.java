/*
 * Stateless marker with only a no-argument constructor.
 */
package com.fentenor.pupu.data.text;

public class TextMarker {

  public TextMarker() { }
}
