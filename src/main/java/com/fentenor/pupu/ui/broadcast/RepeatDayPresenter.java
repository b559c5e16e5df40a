/*
 * Keeps the selected repeat days in a BehaviorSubject. Each new value is expanded into seven
 * RepeatDayModel rows, days 1 to 7 with their checked flags, and passed to the activity's
 * showDays.
 */
package com.fentenor.pupu.ui.broadcast;

import io.reactivex.rxjava3.core.Observable;

import java.util.Set;

public class RepeatDayPresenter {
  private final io.reactivex.rxjava3.subjects.BehaviorSubject<RepeatDays> daysSubject;
  private final RepeatDayActivity activity;

  public RepeatDayPresenter(RepeatDayActivity activity) {
    daysSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
    this.activity = activity;

    daysSubject
        .flatMap(days -> Observable.range(1, 7)
            .map(day -> RepeatDayBinder.RepeatDayModel.create(days.getDays().contains(day), day))
            .toList().toObservable())
        .doOnNext(activity::showDays)
        .subscribe();
  }

  public RepeatDays getDays() {
    // Null until setDays has been called at least once.
    return daysSubject.getValue();
  }

  public void setDays(RepeatDays days) {
    daysSubject.onNext(days);
  }

  public void toggleDay(int day, boolean checked) {
    RepeatDays repeatDays = getDays();
    Set<Integer> days = repeatDays.getDays();
    // at least one day has to stay selected
    if (!checked && days.size() == 1) {
      return;
    }

    if (checked) {
      // The set from the current value is changed in place before withDays wraps it.
      days.add(day);
    } else {
      days.remove(day);
    }

    repeatDays = repeatDays.withDays(days);

    daysSubject.onNext(repeatDays);
  }
}
