/*
 * Mutable entry of a timestamp, a visibility flag and a label, all public fields.
 */
package com.fentenor.pupu.data.text;

public class TextEntry {

  public long timestamp;

  public boolean visible;

  public String label;

  public TextEntry(long time, boolean visible, String label) {
    this.timestamp = time;
    this.visible = visible;
    this.label = label;
  }
}
