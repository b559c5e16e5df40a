package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to onWeibo on the pop-up handler, which cancels the pop-up and then
 * shares.
 */
class BaseCardListActivity$PackPopUpHandler$$ViewInjector$4 extends DebouncingOnClickListener {
  final BaseCardListActivity$PackPopUpHandler$$ViewInjector injector;
  final BaseCardListActivity$PackPopUpHandler handler;

  BaseCardListActivity$PackPopUpHandler$$ViewInjector$4(BaseCardListActivity$PackPopUpHandler$$ViewInjector injector, BaseCardListActivity$PackPopUpHandler handler) {
    this.injector = injector;
    this.handler = handler;
  }

  @Override
  public void doClick(View view)
  {
    this.handler.onWeibo();
  }
}
