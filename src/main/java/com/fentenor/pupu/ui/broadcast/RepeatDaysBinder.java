package com.fentenor.pupu.ui.broadcast;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

import java.util.HashSet;
import java.util.Set;

/**
 * The repeat row of the time picker: a fixed title and the days in words, with an arrow.
 */
public class RepeatDaysBinder extends TextItemBinder<RepeatDaysBinder.RepeatDaysBase> {

  @Override
  protected String getSecondaryText(RepeatDaysBase model) {
    return model.getDescription();
  }

  @Override
  protected String getPrimaryText(RepeatDaysBase model) {
    return "重复";
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer longClickListener) {
    return ViewBinderExtensions.withLongClickListener(this, longClickListener);
  }

  @AutoValue
  public abstract static class RepeatDaysBase implements RepeatDaysSource {

    /**
     * Keeps the given set; callers pass a copy when the source may change.
     */
    public static RepeatDaysBase of(Set<Integer> days) {
      return new DefaultRepeatDays(days);
    }

    /**
     * Copies the days of any source, e.g. a BroadcastSchedule, into a new set.
     */
    public static RepeatDaysBase from(RepeatDaysSource source) {
      return of(new HashSet<>(source.getDays()));
    }

    @Override
    public String getDescription() {
      return RepeatDayUtils.describe(this);
    }
  }
}
