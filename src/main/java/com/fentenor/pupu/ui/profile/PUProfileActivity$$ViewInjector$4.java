package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the btn_left view to onBack; the base class drops rapid repeat clicks.
 */
class PUProfileActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final PUProfileActivity$$ViewInjector injector;
  final PUProfileActivity activity;

  PUProfileActivity$$ViewInjector$4(PUProfileActivity$$ViewInjector injector, PUProfileActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onBack();
  }
}
