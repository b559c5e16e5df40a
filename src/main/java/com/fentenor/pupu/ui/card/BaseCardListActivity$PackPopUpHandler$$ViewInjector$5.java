package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onQZone, which shows progress and reports through the activity's
 * shareCallback.
 */
class BaseCardListActivity$PackPopUpHandler$$ViewInjector$5 extends DebouncingOnClickListener {
  final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
  final BaseCardListActivity$PackPopUpHandler handler;

  BaseCardListActivity$PackPopUpHandler$$ViewInjector$5(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
    this.injector = injector;
    this.handler = handler;
  }

  @Override
  public void doClick(View view)
  {
    this.handler.onQZone();
  }
}
