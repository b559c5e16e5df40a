package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the message view to onMessage; the base class drops rapid repeat clicks.
 */
class PUProfileActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final PUProfileActivity$$ViewInjector injector;
  final PUProfileActivity activity;

  PUProfileActivity$$ViewInjector$1(PUProfileActivity$$ViewInjector injector, PUProfileActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onMessage();
  }
}
