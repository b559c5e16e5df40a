package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks from add_card to onAdd2, which runs the same addCard as onAdd.
 */
class BaseCardListActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final BaseCardListActivity$$ViewInjector injector;
  final BaseCardListActivity activity;

  BaseCardListActivity$$ViewInjector$2(BaseCardListActivity$$ViewInjector injector, BaseCardListActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view)
  {
    this.activity.onAdd2();
  }
}
