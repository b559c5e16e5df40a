/*
 * Static helpers that open the broadcast-related screens from the activity of a
 * BroadcastNavigation. NavigatorImpl forwards its calls here. City search uses request code 1 and
 * the time picker uses request code 2, so the caller can tell their results apart. The sound list
 * is opened without expecting a result.
 */
package com.fentenor.pupu.ui.broadcast;

import android.app.Activity;

import com.fentenor.pupu.api.Broadcast;

import java.util.HashSet;

public final class Navigator {

  public static BroadcastActivity.BroadcastNavigation create(Activity activity) {
    return new NavigatorImpl(activity);
  }

  public static Activity getActivity(Activity activity) {
    return activity;
  }

  public static void openSearchCity(BroadcastActivity.BroadcastNavigation navigation,
      int currentRes) {
    navigation.getActivity().startActivityForResult(
        SearchCityActivity.createIntent(navigation.getActivity()), 1);
  }

  public static void openTimePicker(BroadcastActivity.BroadcastNavigation navigation,
      Broadcast broadcast) {
    // "07:45" splits into "07" and "45", which parse to 7 and 45. A time without ":" or with a
    // non-numeric part throws.
    final String[] times = broadcast.getTime().split(":");
    // The days are copied into a HashSet, so duplicates collapse before the schedule is built.
    navigation.getActivity().startActivityForResult(
        TimePickerActivity.createIntent(navigation.getActivity(), BroadcastSchedule.create(
            TimePickerBinder.TimeOfDay.of(Integer.parseInt(times[0]), Integer.parseInt(times[1])),
            RepeatDaysBinder.RepeatDaysBase.of(new HashSet<>(broadcast.getDays())))),
        2);
  }

  public static void openSoundList(BroadcastActivity.BroadcastNavigation navigation) {
    navigation.getActivity().startActivity(WeatherSoundListActivity.createIntent(navigation.getActivity()));
  }
}
