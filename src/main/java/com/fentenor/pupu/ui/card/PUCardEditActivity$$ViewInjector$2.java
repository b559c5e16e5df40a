package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Post button click, also forwarded to onSave, so both buttons start the same publish flow.
 */
class PUCardEditActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final PUCardEditActivity$$ViewInjector injector;
  final PUCardEditActivity activity;

  PUCardEditActivity$$ViewInjector$2(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
        activity.onSave();
      
  }
}
