package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from share_package to onShare, so a quick double tap does not call it
 * twice.
 */
class BaseCardListActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final BaseCardListActivity$$ViewInjector injector;
  final BaseCardListActivity activity;

  BaseCardListActivity$$ViewInjector$4(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onShare();
  }
}
