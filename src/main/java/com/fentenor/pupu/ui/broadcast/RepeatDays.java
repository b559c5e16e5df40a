package com.fentenor.pupu.ui.broadcast;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Set;

/**
 * The weekdays a broadcast repeats on, 1 (Monday) to 7 (Sunday); RepeatDayActivity edits it.
 */
@AutoValue
public abstract class RepeatDays implements Parcelable, RepeatDaysSource {

  public static RepeatDays of(Set<Integer> days) {
    return new ParcelableRepeatDays(days);
  }

  @Override
  public abstract Set<Integer> getDays();

  public abstract RepeatDays withDays(Set<Integer> days);

  @Override
  public String getDescription() {
    return RepeatDayUtils.describe(this);
  }
}
