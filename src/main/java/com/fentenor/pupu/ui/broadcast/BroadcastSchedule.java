/*
 * Holds a broadcast time of day and its repeat days as one immutable value that can travel in an
 * Intent extra. fromIntent and putInto use the same "EXTRA_KEY" extra, so a schedule written by
 * one is read back by the other. create builds a schedule from hour and minute taken from one
 * source and the days from another. The description and formatted time are computed by helpers
 * from this value.
 */
package com.fentenor.pupu.ui.broadcast;

import android.content.Intent;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class BroadcastSchedule implements Parcelable, TimeValue, RepeatDaysSource {

  public static BroadcastSchedule fromIntent(Intent intent) {
    return intent.getParcelableExtra("EXTRA_KEY");
  }

  public static BroadcastSchedule create(TimeValue model, RepeatDaysSource daysSource) {
    return new ParcelableTimeRange(model.getHour(), model.getMinute(), daysSource.getDays());
  }

  public Intent putInto(Intent intent) {
    return intent.putExtra("EXTRA_KEY", this);
  }

  @Override
  public String getDescription() {
    return RepeatDayUtils.describe(this);
  }

  @Override
  public String getFormattedTime() {
    return TimeFormatter.format(this);
  }

  /**
   * TimePickerPresenter swaps its held schedule for the returned one, so each edit yields a new
   * instance rather than changing this one.
   */
  public abstract BroadcastSchedule withDays(Set<Integer> days);

  public abstract BroadcastSchedule withTime(int hour, int minute);
}
