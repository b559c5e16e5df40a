/*
 * Binds a TimeOfDay into a TimePicker shown in 24-hour form and reports each change as a new
 * TimeOfDay to TimeChangeListener. The nested TimeOfDay is an hour-and-minute value. It can be
 * copied from any TimeValue, such as a BroadcastSchedule, and is formatted the same way through
 * TimeFormatter.
 */
package com.fentenor.pupu.ui.broadcast;

import android.os.Build;
import android.view.View;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.databinding.TimePickerBinding;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.UiUtils;

public class TimePickerBinder implements ViewBinder<TimePickerBinder.TimeOfDay> {
    private final TimeChangeListener timeListener;

    public TimePickerBinder(TimeChangeListener timeListener) {
        this.timeListener = timeListener;
    }

    @Override
    public void bind(View view, TimeOfDay model) {
        TimePickerBinding pickerBinding = (TimePickerBinding) androidx.databinding.DataBindingUtil.bind(view);
        pickerBinding.timePicker.setIs24HourView(true);
        // setHour and setMinute exist only from API 23 (M), while setCurrentHour and
        // setCurrentMinute cover older releases. The helper is given both setters along with the
        // value.
        UiUtils.runIfSdkAtLeast(Build.VERSION_CODES.M,
                model.getHour(),
                pickerBinding.timePicker::setHour,
                pickerBinding.timePicker::setCurrentHour);
        UiUtils.runIfSdkAtLeast(Build.VERSION_CODES.M,
                model.getMinute(),
                pickerBinding.timePicker::setMinute,
                pickerBinding.timePicker::setCurrentMinute);
        // The listener is attached after the initial hour and minute are set, so those two calls
        // don't fire this bind's listener.
        pickerBinding.timePicker.setOnTimeChangedListener((view1, hour, minute) ->
                timeListener.onTimeChanged(TimeOfDay.of(hour, minute)));
    }

    @Override
    public int getType() {
        return R.layout.binder_time_picker_view;
    }

    @Override
    public ViewBinder withAction(PairConsumer listener) {
        return ViewBinderExtensions.withListener(this, listener);
    }

    @Override
    public ViewBinder withFilter(ValueConsumer longClickListener) {
        return ViewBinderExtensions.withLongClickListener(this, longClickListener);
    }

    public interface TimeChangeListener {
        void onTimeChanged(TimeOfDay timeOfDay);
    }

    @AutoValue
    public abstract static class TimeOfDay implements TimeValue {
        /**
         * Copies only hour and minute. Repeat days on a BroadcastSchedule are dropped.
         */
        public static TimeOfDay fromBroadcastTime(TimeValue broadcast) {
            return of(broadcast.getHour(), broadcast.getMinute());
        }

        public static TimeOfDay of(int hour, int minute) {
            return new TimeModelImpl(hour, minute);
        }

        @Override
        public String getFormattedTime() {
            return TimeFormatter.format(this);
        }
    }
}
