package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from add_button to onAdd; repeat taps are dropped until the listener
 * re-enables itself.
 */
class BaseCardListActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final BaseCardListActivity$$ViewInjector injector;
  final BaseCardListActivity activity;

  BaseCardListActivity$$ViewInjector$1(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onAdd();
  }
}
