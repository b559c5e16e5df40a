package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from back_button to onBack, so a quick double tap does not call it twice.
 */
class BaseCardListActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final BaseCardListActivity$$ViewInjector injector;
  final BaseCardListActivity activity;

  BaseCardListActivity$$ViewInjector$3(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onBack();
  }
}
