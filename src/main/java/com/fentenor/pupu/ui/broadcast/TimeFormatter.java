package com.fentenor.pupu.ui.broadcast;

import java.util.Locale;

public final class TimeFormatter {

  /**
   * Two digits each, e.g. hour 9 and minute 5 give "09:05", the form the server and the stored
   * broadcast time use.
   */
  public static String format(TimeValue time) {
    return String.format(Locale.US, "%02d:%02d", time.getHour(), time.getMinute());
  }
}
