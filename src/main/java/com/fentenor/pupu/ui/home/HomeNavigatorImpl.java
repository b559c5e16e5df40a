/*
 * HomeHost backed by one activity: pause opens the card editor and resume opens the announcements
 * screen, both through HomeNavigation.
 */
package com.fentenor.pupu.ui.home;

import android.app.Activity;

/** 主界面所需要的导航操作 */
public final class HomeNavigatorImpl implements PUHomeActivity.HomeHost {

  public final Activity activity;

  public HomeNavigatorImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final Activity getActivity() {
    return HomeNavigation.getActivity(activity);
  }

  @Override
  public void pause() {
    HomeNavigation.openCardEditor(this);
  }

  @Override
  public void resume() {
    HomeNavigation.openAnnouncements(this);
  }
}
