/*
 * Turns day numbers 1 to 7 into weekday text and builds sets for comparing them.
 */
package com.fentenor.pupu.ui.broadcast;

import io.reactivex.rxjava3.core.Observable;

import java.util.Set;

public final class RepeatDayUtils {
  public static String describe(RepeatDaysSource days) {
    // HashSet equality ignores order, so any set holding exactly 1 to 7 gets this fixed label.
    if (setOf(1, 2, 3, 4, 5, 6, 7).equals(days.getDays())) {
      return "每天";
    }

    if (setOf(1, 2, 3, 4, 5).equals(days.getDays())) {
      return "工作日";
    }

    // Other sets are sorted and joined with a full-width comma, so {3, 1} gives day 1's name and
    // then day 3's. An empty set reduces to nothing, and blockingGet then returns null.
    return Observable.fromIterable(days.getDays())
        .sorted()
        .map(RepeatDayUtils::weekdayName)
        .reduce((s, s2) -> s + "，" + s2)
        .blockingGet();
  }

  public static String weekdayName(int day) {
    switch (day) {
      case 1:
        return "星期一";
      case 2:
        return "星期二";
      case 3:
        return "星期三";
      case 4:
        return "星期四";
      case 5:
        return "星期五";
      case 6:
        return "星期六";
      case 7:
        return "星期天";
      default:
        throw new IllegalArgumentException();
    }
  }

  public static <T> Set<T> setOf(T... items) {
    return new ArrayBackedSet(items.length, items);
  }
}
