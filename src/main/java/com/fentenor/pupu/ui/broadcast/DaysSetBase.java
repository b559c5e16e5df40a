/*
 * Value holder for RepeatDaysBinder.RepeatDaysBase: it keeps the days set and bases equals,
 * hashCode and toString on that set alone.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Set;

/**
 * Holds the days of a RepeatDaysBinder.RepeatDaysBase; days must not be null.
 */
abstract class DaysSetBase extends RepeatDaysBinder.RepeatDaysBase {

  private final Set<Integer> days;

  DaysSetBase(Set<Integer> days) {
    if (days == null) {
      throw new NullPointerException("Null days");
    }
    // The set is kept, not copied, so a caller changing it later changes this value.
    this.days = days;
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
    // Any RepeatDaysBinder.RepeatDaysBase with an equal set is equal, whatever its concrete class.
    if (o instanceof RepeatDaysBinder.RepeatDaysBase) {
      RepeatDaysBinder.RepeatDaysBase that = (RepeatDaysBinder.RepeatDaysBase) o;
      return this.days.equals(that.getDays());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.days.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "RepeatDaysBase{"
        + "days=" + days
        + "}";
  }
}
