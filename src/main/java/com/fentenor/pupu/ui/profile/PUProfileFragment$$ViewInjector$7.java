package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the clean view to clean, passing the clicked view; repeat clicks are dropped.
 */
class PUProfileFragment$$ViewInjector$7 extends DebouncingOnClickListener {
  final PUProfileFragment$$ViewInjector injector;
  final PUProfileFragment fragment;

  PUProfileFragment$$ViewInjector$7(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.clean(view);
  }
}
