/*
 * Static helpers that start the announcement and card-editor screens from a HomeHost's activity,
 * plus a factory for HomeNavigatorImpl.
 */
package com.fentenor.pupu.ui.home;

import android.app.Activity;

import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.util.IntentUtil;

/**
 * @see HomeNavigatorImpl
 */
public final class HomeNavigation {

  public static Activity getActivity(Activity pa) {
    return pa;
  }

  public static void openAnnouncements(PUHomeActivity.HomeHost host) {
    host.getActivity().startActivity(IntentUtil.newIntent(host.getActivity(), AnnouncementActivity.class));
  }

  public static void openCardEditor(PUHomeActivity.HomeHost host) {
    // Request code 1, so the result comes back through the host activity's onActivityResult.
    host.getActivity().startActivityForResult(CardEditActivity.createIntent(host.getActivity()), 1);
  }

  public static PUHomeActivity.HomeHost createNavigator(Activity activity) {
    return new HomeNavigatorImpl(activity);
  }

}
