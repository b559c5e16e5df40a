package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Save button click forwarded to onSave. DebouncingOnClickListener suppresses rapid repeat clicks.
 */
class PUCardEditActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final PUCardEditActivity$$ViewInjector injector;
  final PUCardEditActivity activity;

  PUCardEditActivity$$ViewInjector$1(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
        activity.onSave();
      
  }
}
