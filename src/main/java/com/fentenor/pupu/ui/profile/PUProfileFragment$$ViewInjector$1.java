package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the right view to onEdit; the base class drops rapid repeat clicks.
 */
class PUProfileFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final PUProfileFragment$$ViewInjector injector;
  final PUProfileFragment fragment;

  PUProfileFragment$$ViewInjector$1(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onEdit();
  }
}
