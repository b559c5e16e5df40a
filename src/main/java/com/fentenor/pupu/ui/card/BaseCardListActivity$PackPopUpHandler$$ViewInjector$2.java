package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onWechatTimeline on the pop-up handler; repeat taps inside the
 * debounce window are dropped.
 */
class BaseCardListActivity$PackPopUpHandler$$ViewInjector$2 extends DebouncingOnClickListener {
  final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
  final BaseCardListActivity$PackPopUpHandler handler;

  BaseCardListActivity$PackPopUpHandler$$ViewInjector$2(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
    this.injector = injector;
    this.handler = handler;
  }

  @Override
  public void doClick(View view)
  {
    this.handler.onWechatTimeline();
  }
}
