/*
 * Adapts an Activity to BroadcastSettingsHost. Each method forwards to the BroadcastSettings
 * static helpers and passes this object, so they reach preferences through getActivity.
 */
package com.fentenor.pupu.ui.broadcast;

import android.app.Activity;

import java.util.List;

public final class BroadcastSettingsImpl implements BroadcastActivity.BroadcastSettingsHost {

  public final Activity activity;

  public BroadcastSettingsImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final Activity getActivity() {
    return BroadcastSettings.getActivity(activity);
  }

  @Override
  public void saveBroadcastTime(String time, List<Integer> days) {
    BroadcastSettings.saveBroadcastTime(this, time, days);
  }

  @Override
  public String getBroadcastTime() {
    return BroadcastSettings.getBroadcastTime(this);
  }
}
