/*
 * Sends a debounced click on the pop-up's cancel view to the handler's onCancel, which cancels the
 * share dialog. The injector creates it only when that view exists.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PUCardShareActivity$PopUpHandler$$ViewInjector$CancelListener extends DebouncingOnClickListener {

	final PUCardShareActivity$PopUpHandler$$ViewInjector injector;
	final  PUCardShareActivity$PopUpHandler handler;

	PUCardShareActivity$PopUpHandler$$ViewInjector$CancelListener(PUCardShareActivity$PopUpHandler$$ViewInjector injector,
      PUCardShareActivity$PopUpHandler handler) {
		super();
		this.injector = injector;
		this.handler = handler;
	}

	@Override
	public void doClick(View view) {
		handler.onCancel();
	}
}
