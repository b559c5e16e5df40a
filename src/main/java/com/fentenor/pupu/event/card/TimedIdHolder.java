/*
 * Stores the timeId argument in the public time field; the string argument is ignored.
 */
package com.fentenor.pupu.event.card;

public class TimedIdHolder {
  public long time;

  public TimedIdHolder(long timeId, String other) {
    this.time = timeId;
  }
}
