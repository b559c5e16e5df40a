/*
 * Implements SalonPgActivity's navigator over a single Activity. Every call is forwarded to the
 * static SalonPgNavigation helpers with this object as the navigator, and those helpers call
 * getActivity back to start screens.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;

import com.fentenor.pupu.model.card.BaseCard;

import java.util.ArrayList;

/**
 * 导航
 */

public final class SalonPgNavigatorImpl implements SalonPgActivity.SalonPgNavigator {

  public final Activity activity;

  public SalonPgNavigatorImpl(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final Activity getActivity() {
    // Passes through unwrapActivity, which returns the stored activity unchanged.
    return SalonPgNavigation.unwrapActivity(activity);
  }

  @Override
  public void openPrefaceEdit(String preface, int align) {
    SalonPgNavigation.openPrefaceEdit(this, preface, align);
  }

  @Override
  public void openCardDetail(long pgId, ArrayList<BaseCard> flatCards) {
    SalonPgNavigation.openCardDetail(this, pgId, flatCards);
  }

  @Override
  public void openCatalog(long value) {
    SalonPgNavigation.openCatalog(this, value);
  }

  @Override
  public void openEvent(long pgId) {
    SalonPgNavigation.openEvent(this, pgId);
  }

}
