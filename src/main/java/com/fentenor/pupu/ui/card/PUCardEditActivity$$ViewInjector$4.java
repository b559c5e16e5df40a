package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click forwarded to hideOperation, closing the package selector and hiding its mask.
 */
class PUCardEditActivity$$ViewInjector$4 extends DebouncingOnClickListener {
  final PUCardEditActivity$$ViewInjector injector;
  final PUCardEditActivity activity;

  PUCardEditActivity$$ViewInjector$4(PUCardEditActivity$$ViewInjector injector, PUCardEditActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
        activity.hideOperation();
      
  }
}
