/*
 * Read access to a day set and its text description.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Set;

public interface RepeatDaysSource {
  Set<Integer> getDays();

  String getDescription();
}
