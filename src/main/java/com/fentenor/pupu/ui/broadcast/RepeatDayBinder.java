/*
 * Binds one row of the repeat-day list: the weekday name goes in the subtitle, and a mark
 * character goes in the title when the day is checked. RepeatDayModel is the row's value type,
 * built through create.
 */
package com.fentenor.pupu.ui.broadcast;

import android.view.View;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.TwoLineBinding;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public class RepeatDayBinder implements ViewBinder<RepeatDayBinder.RepeatDayModel> {
  @Override
  public void bind(View view, RepeatDayModel model) {
    TwoLineBinding binding = androidx.databinding.DataBindingUtil.bind(view);
    // weekdayName throws for any day outside 1 to 7.
    binding.subtitleText.setText(RepeatDayUtils.weekdayName(model.getDay()));
    binding.titleText.setText(model.isChecked() ? "\u2705" : "");
  }

  @Override
  public int getType() {
    // The layout id also serves as this binder's view type.
    return R.layout.binder_repeat_day_view;
  }

  @Override
  public ViewBinder withAction(PairConsumer listener) {
    return ViewBinderExtensions.withListener(this, listener);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer longClickListener) {
    // The argument is used as a long-click listener.
    return ViewBinderExtensions.withLongClickListener(this, longClickListener);
  }

  @AutoValue
  public abstract static class RepeatDayModel {

    public static RepeatDayModel create(boolean checked, int day) {
      return new AutoRepeatDayModel(checked, day);
    }

    public abstract boolean isChecked();
    public abstract int getDay();
  }
}
