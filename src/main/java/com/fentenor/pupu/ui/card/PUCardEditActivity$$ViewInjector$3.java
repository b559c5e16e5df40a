package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Back button click forwarded to onBack, which finishes without saving any pending publish.
 */
class PUCardEditActivity$$ViewInjector$3 extends DebouncingOnClickListener {
  final PUCardEditActivity$$ViewInjector injector;
  final PUCardEditActivity activity;

  PUCardEditActivity$$ViewInjector$3(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
        activity.onBack();
      
  }
}
