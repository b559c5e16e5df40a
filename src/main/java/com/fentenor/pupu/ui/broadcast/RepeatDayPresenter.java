package com.fentenor.pupu.ui.broadcast;

import f.a.a.b.j;

import java.util.Set;

public class RepeatDayPresenter {
  private final f.a.a.i.a_2<RepeatDays> daysSubject;
  private final RepeatDayActivity activity;

  public RepeatDayPresenter(RepeatDayActivity activity) {
    daysSubject = f.a.a.i.a_2.j0();
    this.activity = activity;

    // Each emitted day set is rebuilt into one checked or unchecked model per day and pushed to
    // the activity.
    daysSubject
        .x(days -> j.O(1, 7)
            .H(day -> RepeatDayBinder.RepeatDayModel.create(days.getDays().contains(day), day))
            .c0().n())
        .p(activity::showDays)
        .T();
  }

  public RepeatDays getDays() {
    return daysSubject.l0();
  }

  public void setDays(RepeatDays days) {
    daysSubject.e(days);
  }

  /**
   * Changes the set returned by getDays in place, then emits a new RepeatDays holding that set.
   */
  public void toggleDay(int day, boolean checked) {
    RepeatDays repeatDays = getDays();
    Set<Integer> days = repeatDays.getDays();
    // at least one day has to stay selected
    if (!checked && days.size() == 1) {
      return;
    }

    if (checked) {
      days.add(day);
    } else {
      days.remove(day);
    }

    repeatDays = repeatDays.withDays(days);

    daysSubject.e(repeatDays);
  }
}
