package com.fentenor.pupu.model;

import com.google.auto.value.AutoValue;

/**
 * One day of the card calendar, built by CalendarUtils.loadCalendarModel.
 */
@AutoValue
public abstract class CalendarModel {

  public static CalendarModel create(int index, String name, int color, int avatar, String des,
      long timeInMillis, String current, int year, int month, int day, MoonInfo moonInfo,
      String lunar, String parallelTime1, String parallelTime2, String parallelTime3) {
    return new AutoValue_CalendarModel(index, name, color, avatar, des, timeInMillis, current,
        year, month, day, moonInfo, lunar, parallelTime1, parallelTime2, parallelTime3);
  }

  /** Day of the 20-day album cycle, 1..20. */
  public abstract int getIndex();

  /** Album name. */
  public abstract String getName();

  public abstract int getColor();

  /** Drawable of the calendar avatar. */
  public abstract int getAvatar();

  /** URL of the album's detail avatar image. */
  public abstract String getDes();

  public abstract long getTimeInMillis();

  /** Gregorian date text, "公历 yyyy.MM.dd EE". */
  public abstract String getCurrent();

  public abstract int getYear();

  /** 0-based month. */
  public abstract int getMonth();

  public abstract int getDay();

  public abstract MoonInfo getMoonInfo();

  /** Lunar date with the moon phase. */
  public abstract String getLunar();

  /** Calendar month and day with the year name. */
  public abstract String getParallelTime1();

  /** Month, week and day, one per line. */
  public abstract String getParallelTime2();

  /** Year name with month, week and day on one line. */
  public abstract String getParallelTime3();

  // The names below are what the calendar screen and card read; each returns one value above.

  public final int getAvatarResId() {
    return getAvatar();
  }

  public final String getDateText() {
    return getCurrent();
  }

  public final String getLunarText() {
    return getLunar();
  }

  public final String getAgeText() {
    return getParallelTime1();
  }

  public final String getNote() {
    return getParallelTime3();
  }

  public final MoonInfo getMoon() {
    return getMoonInfo();
  }

  public final long getMaxDate() {
    return getTimeInMillis();
  }

  public final String getCoverUrl() {
    return getDes();
  }

  public final String getTitle() {
    return getName();
  }

  public final String getSubtitle() {
    return getLunar();
  }

  public final String getLabel() {
    return getMoonInfo().getLabel();
  }
}
