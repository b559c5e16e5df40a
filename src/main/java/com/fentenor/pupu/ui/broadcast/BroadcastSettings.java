/*
 * Stores the broadcast time and repeat days together as one preference string of the form time,
 * "&", then a JSON list of days. With nothing saved, the default spec is "09:30&[1,2,3,4,5,6,7]".
 * parseTime and parseDays take that string apart again. BroadcastSettingsImpl forwards to these
 * static methods, passing itself so they can reach the activity.
 */
package com.fentenor.pupu.ui.broadcast;

import android.app.Activity;

import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.util.PreferenceHelper;

import java.util.Arrays;
import java.util.List;

public final class BroadcastSettings {

  public static List<Integer> parseDays(String spec) {
    // For "09:30&[1,2]" the second part is "[1,2]", which Gson turns into a List<Integer>. A spec
    // without "&" has no second part and throws ArrayIndexOutOfBoundsException.
    return GsonFactory.getGson().fromJson(spec.split("&")[1], new IntegerListTypeToken().getType());
  }

  public static String parseTime(String spec) {
    return spec.split("&")[0];
  }

  public static BroadcastActivity.BroadcastSettingsHost create(Activity activity) {
    return new BroadcastSettingsImpl(activity);
  }

  public static Activity getActivity(Activity activity) {
    return activity;
  }

  public static String getBroadcastTime(BroadcastActivity.BroadcastSettingsHost host) {
    // Returned only when no value is saved under the key.
    final String defaultSpec = "09:30&"
        + GsonFactory.getGson().toJson(Arrays.asList(1,2,3,4,5,6,7));
    return PreferenceHelper.getActivityPreferences(host.getActivity())
        .getString(Keys.BROADCAST_TIME, defaultSpec);
  }

  public static void saveBroadcastTime(BroadcastActivity.BroadcastSettingsHost host,
      String time,
      List days) {
    // Written in the same time-"&"-JSON format that parseTime and parseDays expect.
    PreferenceHelper.getActivityPreferences(host.getActivity())
        .edit()
        .putString(Keys.BROADCAST_TIME, time + "&" + GsonFactory.getGson().toJson(days))
        .apply();
  }

  private interface Keys {
    String BROADCAST_TIME = "BROADCAST_TIME_KEY";
  }
}
