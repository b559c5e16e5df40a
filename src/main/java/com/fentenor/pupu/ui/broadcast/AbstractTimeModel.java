/*
 * Immutable hour-and-minute value: both fields are set once in the constructor and read through
 * the TimeOfDay getters, and equality, hashing and text all come from that pair alone.
 */
package com.fentenor.pupu.ui.broadcast;

abstract class AbstractTimeModel extends TimePickerBinder.TimeOfDay {
  private final int hour;
  private final int minute;

  AbstractTimeModel(int hour, int minute) {
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  public int getHour() {
    return hour;
  }

  @Override
  public int getMinute() {
    return minute;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TimePickerBinder.TimeOfDay and compares only hour and minute.
    if (o instanceof TimePickerBinder.TimeOfDay) {
      TimePickerBinder.TimeOfDay that = (TimePickerBinder.TimeOfDay) o;
      if (this.hour != that.getHour()) {
        return false;
      }
      if (this.minute != that.getMinute()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Hash mixes both fields: start at 1, multiply by 1000003, xor the hour, multiply again, xor
    // the minute, with int overflow simply wrapping. Equal hour and minute pairs always give equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.hour;
    h *= 1000003;
    h ^= this.minute;
    return h;
  }

  @Override
  public String toString() {
    return "Model{"
        + "hour=" + hour + ", "
        + "minute=" + minute
        + "}";
  }

}
