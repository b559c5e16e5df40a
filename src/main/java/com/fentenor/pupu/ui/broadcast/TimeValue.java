package com.fentenor.pupu.ui.broadcast;

/**
 * A time of day: hour 0 to 23 and minute 0 to 59. getFormattedTime gives "HH:mm".
 */
public interface TimeValue {
  int getHour();

  int getMinute();

  String getFormattedTime();
}
