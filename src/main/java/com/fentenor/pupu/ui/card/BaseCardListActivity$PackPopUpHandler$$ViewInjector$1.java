package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onWechatSession; the target is the pop-up handler, not the
 * activity.
 */
class BaseCardListActivity$PackPopUpHandler$$ViewInjector$1 extends DebouncingOnClickListener {
  final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
  final BaseCardListActivity$PackPopUpHandler handler;

  BaseCardListActivity$PackPopUpHandler$$ViewInjector$1(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
    this.injector = injector;
    this.handler = handler;
  }

  @Override
  public void doClick(View view)
  {
    this.handler.onWechatSession();
  }
}
