/*
 * Base whose withDays always returns a new ParcelableRepeatDays holding the given set.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Set;

abstract class RepeatDaysBase2 extends RepeatDaysBase {
  RepeatDaysBase2(Set<Integer> days) {
    super(days);
  }

  @Override
  public final RepeatDays withDays(Set<Integer> days) {
    return new ParcelableRepeatDays(days);
  }
}
