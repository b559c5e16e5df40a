/*
 * Immutable CalendarModel value: the constructor stores fifteen fields and rejects null for each
 * of the eight reference-typed ones, and every getter returns its field unchanged. equals and
 * hashCode both cover every field in the same order, so instances built from identical arguments
 * behave as one key in maps and sets. equals accepts any CalendarModel and reads the other side
 * through its getters. moonInfo takes part through MoonInfo's own equality and hash.
 */
package com.fentenor.pupu.model;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

final class AutoValue_CalendarModel extends CalendarModel {

  private final int index;
  private final String name;
  private final int color;
  private final int avatar;
  private final String des;
  private final long timeInMillis;
  private final String current;
  private final int year;
  private final int month;
  private final int day;
  private final MoonInfo moonInfo;
  private final String lunar;
  private final String parallelTime1;
  private final String parallelTime2;
  private final String parallelTime3;

  /**
   * Null checks run in parameter order, and the first null argument throws a NullPointerException
   * that names it; for example, a null des together with a null lunar reports "Null des".
   * Primitive fields such as year, month and day are stored without any range check, so zero or
   * negative values pass through.
   */
  AutoValue_CalendarModel(
      int index,
      String name,
      int color,
      int avatar,
      String des,
      long timeInMillis,
      String current,
      int year,
      int month,
      int day,
      MoonInfo moonInfo,
      String lunar,
      String parallelTime1,
      String parallelTime2,
      String parallelTime3) {
    this.index = index;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.color = color;
    this.avatar = avatar;
    if (des == null) {
      throw new NullPointerException("Null des");
    }
    this.des = des;
    this.timeInMillis = timeInMillis;
    if (current == null) {
      throw new NullPointerException("Null current");
    }
    this.current = current;
    this.year = year;
    this.month = month;
    this.day = day;
    if (moonInfo == null) {
      throw new NullPointerException("Null moonInfo");
    }
    this.moonInfo = moonInfo;
    if (lunar == null) {
      throw new NullPointerException("Null lunar");
    }
    this.lunar = lunar;
    if (parallelTime1 == null) {
      throw new NullPointerException("Null parallelTime1");
    }
    this.parallelTime1 = parallelTime1;
    if (parallelTime2 == null) {
      throw new NullPointerException("Null parallelTime2");
    }
    this.parallelTime2 = parallelTime2;
    if (parallelTime3 == null) {
      throw new NullPointerException("Null parallelTime3");
    }
    this.parallelTime3 = parallelTime3;
  }

  @DrawableRes
  @Override
  public int getAvatar() {
    return avatar;
  }

  @ColorInt
  @Override
  public int getColor() {
    return color;
  }

  @Override
  public String getCurrent() {
    return current;
  }

  @Override
  public int getDay() {
    return day;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CalendarModel) {
      CalendarModel that = (CalendarModel) o;
      return (this.index == that.getIndex())
          && (this.name.equals(that.getName()))
          && (this.color == that.getColor())
          && (this.avatar == that.getAvatar())
          && (this.des.equals(that.getDes()))
          && (this.timeInMillis == that.getTimeInMillis())
          && (this.current.equals(that.getCurrent()))
          && (this.year == that.getYear())
          && (this.month == that.getMonth())
          && (this.day == that.getDay())
          && (this.moonInfo.equals(that.getMoonInfo()))
          && (this.lunar.equals(that.getLunar()))
          && (this.parallelTime1.equals(that.getParallelTime1()))
          && (this.parallelTime2.equals(that.getParallelTime2()))
          && (this.parallelTime3.equals(that.getParallelTime3()));
    }
    return false;
  }

  @Override
  public String getDes() {
    return des;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public String getLunar() {
    return lunar;
  }

  @Override
  public int hashCode() {
    // Folds each field into h$ by multiplying the running value by 1000003 and XOR-ing in that
    // field's hash, in the same order equals uses, so equal objects always hash alike; int
    // overflow simply wraps. Swapping two fields' values usually changes the hash, because each
    // position is multiplied a different number of times.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= index;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= color;
    h$ *= 1000003;
    h$ ^= avatar;
    h$ *= 1000003;
    h$ ^= des.hashCode();
    h$ *= 1000003;
    // The 64-bit time is folded to 32 bits by XOR-ing its high half into its low half, the same
    // result Long.hashCode gives; for example, 0x100000001 yields 1 ^ 1 = 0.
    h$ ^= (int) ((timeInMillis >>> 32) ^ timeInMillis);
    h$ *= 1000003;
    h$ ^= current.hashCode();
    h$ *= 1000003;
    h$ ^= year;
    h$ *= 1000003;
    h$ ^= month;
    h$ *= 1000003;
    h$ ^= day;
    h$ *= 1000003;
    h$ ^= moonInfo.hashCode();
    h$ *= 1000003;
    h$ ^= lunar.hashCode();
    h$ *= 1000003;
    h$ ^= parallelTime1.hashCode();
    h$ *= 1000003;
    h$ ^= parallelTime2.hashCode();
    h$ *= 1000003;
    h$ ^= parallelTime3.hashCode();
    return h$;
  }

  @Override
  public int getMonth() {
    return month;
  }

  @Override
  public MoonInfo getMoonInfo() {
    return moonInfo;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getParallelTime1() {
    return parallelTime1;
  }

  @Override
  public String getParallelTime2() {
    return parallelTime2;
  }

  @Override
  public String getParallelTime3() {
    return parallelTime3;
  }

  @Override
  public long getTimeInMillis() {
    return timeInMillis;
  }

  @Override
  public int getYear() {
    return year;
  }

  @Override
  public String toString() {
    // Prints every field by name in declaration order, with moonInfo rendered through its own
    // toString, e.g. MoonInfo{name=..., weight=...}.
    return "CalendarModel{"
        + "index=" + index + ", "
        + "name=" + name + ", "
        + "color=" + color + ", "
        + "avatar=" + avatar + ", "
        + "des=" + des + ", "
        + "timeInMillis=" + timeInMillis + ", "
        + "current=" + current + ", "
        + "year=" + year + ", "
        + "month=" + month + ", "
        + "day=" + day + ", "
        + "moonInfo=" + moonInfo + ", "
        + "lunar=" + lunar + ", "
        + "parallelTime1=" + parallelTime1 + ", "
        + "parallelTime2=" + parallelTime2 + ", "
        + "parallelTime3=" + parallelTime3
        + "}";
  }

}
