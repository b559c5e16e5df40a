/*
 * Binds BroadcastNavigation to one Activity and forwards every navigation call to Navigator's
 * static helpers, with itself as the navigation. Those helpers reach the activity through
 * getActivity.
 */
package com.fentenor.pupu.ui.broadcast;

import android.app.Activity;

import com.fentenor.pupu.api.Broadcast;

public final class NavigatorImpl implements BroadcastActivity.BroadcastNavigation {

  public final Activity activity;

  public NavigatorImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final Activity getActivity() {
    return Navigator.getActivity(activity);
  }

  @Override
  public void openSearchCity(int currentRes) {
    Navigator.openSearchCity(this, currentRes);
  }

  @Override
  public void openTimePicker(Broadcast broadcast) {
    Navigator.openTimePicker(this, broadcast);
  }

  @Override
  public void openSoundList() {
    Navigator.openSoundList(this);
  }
}
