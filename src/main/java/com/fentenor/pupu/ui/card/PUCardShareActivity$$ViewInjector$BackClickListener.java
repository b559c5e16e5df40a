/*
 * Forwards a debounced click on the back view to the activity's onBack, which finishes it. The
 * injector creates one instance per inject call and keeps no other state.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PUCardShareActivity$$ViewInjector$BackClickListener extends DebouncingOnClickListener {

	final PUCardShareActivity$$ViewInjector injector;
	final  PUCardShareActivity activity;

	PUCardShareActivity$$ViewInjector$BackClickListener(PUCardShareActivity$$ViewInjector injector,
			PUCardShareActivity activity) {
		super();
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onBack();
	}
}
