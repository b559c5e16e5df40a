/*
 * Plain DaysSetBase subclass that passes its day set straight to the base.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Set;

final class DefaultRepeatDays extends DaysSetBase {
  DefaultRepeatDays(Set<Integer> days) {
    super(days);
  }
}
