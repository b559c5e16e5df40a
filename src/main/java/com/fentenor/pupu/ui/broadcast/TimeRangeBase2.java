/*
 * Copy-style updates for a schedule: withTime keeps the days, withDays keeps the time, and each
 * returns a new ParcelableTimeRange.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Set;

abstract class TimeRangeBase2 extends TimeRangeBase {
  TimeRangeBase2(int hour, int minute, Set<Integer> days) {
    super(hour, minute, days);
  }

  @Override
  public final BroadcastSchedule withTime(int hour, int minute) {
    return new ParcelableTimeRange(hour, minute, getDays());
  }

  @Override
  public final BroadcastSchedule withDays(Set<Integer> days) {
    return new ParcelableTimeRange(getHour(), getMinute(), days);
  }
}
