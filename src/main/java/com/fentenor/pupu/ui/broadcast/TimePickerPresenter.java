/*
 * Holds the BroadcastSchedule being edited on the time picker screen. It shows the schedule as two
 * list items, a TimeOfDay and a RepeatDaysBase built from the same schedule. setTime must come
 * first, because setDays and setTimeOfDay derive a new schedule from the current one and would
 * throw on null. setTime and setDays rebuild the items; setTimeOfDay does not.
 */
package com.fentenor.pupu.ui.broadcast;

import java.util.Arrays;

public class TimePickerPresenter {

  private final TimePickerActivity activity;
  private BroadcastSchedule time;

  public TimePickerPresenter(TimePickerActivity activity) {
    this.activity = activity;
  }

  private void refreshView() {
    activity.setItems(Arrays.asList(TimePickerBinder.TimeOfDay.fromBroadcastTime(this.time), RepeatDaysBinder.RepeatDaysBase.from(this.time)));
  }

  public BroadcastSchedule getTime(){
    return time;
  }

  public void setTime(BroadcastSchedule time) {
    this.time = time;
    refreshView();
  }

  public void setDays(RepeatDaysSource days) {
    this.time = this.time.withDays(days.getDays());
    refreshView();
  }

  public void setTimeOfDay(TimeValue timeValue) {
    // No refreshView here, so a time change doesn't rebuild the list items.
    this.time = this.time.withTime(timeValue.getHour(), timeValue.getMinute());
  }
}
