package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the guide view to onGuide; the base class drops rapid repeat clicks.
 */
class PUProfileFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final PUProfileFragment$$ViewInjector injector;
  final PUProfileFragment fragment;

  PUProfileFragment$$ViewInjector$3(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onGuide();
  }
}
