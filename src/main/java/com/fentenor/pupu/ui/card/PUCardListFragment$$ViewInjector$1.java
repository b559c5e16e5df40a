package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button click handler. DebouncingOnClickListener drops rapid repeat clicks, and the click
 * that passes through goes to onBack.
 */
class PUCardListFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final PUCardListFragment$$ViewInjector injector;
  final PUCardListFragment target;

  PUCardListFragment$$ViewInjector$1(PUCardListFragment$$ViewInjector injector, PUCardListFragment target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onBack();
  }
}
