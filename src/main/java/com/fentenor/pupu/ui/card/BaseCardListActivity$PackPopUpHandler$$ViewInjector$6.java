package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onQQ, which like onQZone shows progress and reports through
 * shareCallback.
 */
class BaseCardListActivity$PackPopUpHandler$$ViewInjector$6 extends DebouncingOnClickListener {
  final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
  final BaseCardListActivity$PackPopUpHandler handler;

  BaseCardListActivity$PackPopUpHandler$$ViewInjector$6(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
    this.injector = injector;
    this.handler = handler;
  }

  @Override
  public void doClick(View view)
  {
    this.handler.onQQ();
  }
}
