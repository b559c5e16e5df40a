/*
 * Value holder behind BroadcastSchedule: it keeps hour, minute and the days set, and bases equals,
 * hashCode and toString on all three.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Set;

/**
 * Holds hour, minute and days of a BroadcastSchedule; days must not be null.
 */
abstract class TimeRangeBase extends BroadcastSchedule {

  private final int hour;
  private final int minute;
  private final Set<Integer> days;

  /**
   * hour and minute are stored as given; only a null days set is refused.
   */
  TimeRangeBase(int hour, int minute, Set<Integer> days) {
    this.hour = hour;
    this.minute = minute;
    if (days == null) {
      throw new NullPointerException("Null days");
    }
    this.days = days;
  }

  @Override
  public int getHour() {
    return hour;
  }

  @Override
  public int getMinute() {
    return minute;
  }

  @Override
  public Set<Integer> getDays() {
    return days;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BroadcastSchedule) {
      BroadcastSchedule that = (BroadcastSchedule) o;
      return this.hour == that.getHour()
          && this.minute == that.getMinute()
          && this.days.equals(that.getDays());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and xoring, e.g. hour 9 and minute 30 give
    // ((1000003 ^ 9) * 1000003 ^ 30) * 1000003 ^ days.hashCode(), in int arithmetic that may wrap.
    int h = 1;
    h *= 1000003;
    h ^= this.hour;
    h *= 1000003;
    h ^= this.minute;
    h *= 1000003;
    h ^= this.days.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "BroadcastSchedule{"
        + "hour=" + hour + ", "
        + "minute=" + minute + ", "
        + "days=" + days
        + "}";
  }
}
