/*
 * Routes a debounced click on the share-link view to the activity's onShareLink, which sets
 * shareType to 0 and opens the share pop-up in link mode.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PUCardShareActivity$$ViewInjector$ShareLinkClickListener extends DebouncingOnClickListener {

	final PUCardShareActivity$$ViewInjector injector;
	final  PUCardShareActivity activity;

	PUCardShareActivity$$ViewInjector$ShareLinkClickListener(PUCardShareActivity$$ViewInjector injector,
			PUCardShareActivity activity) {
		super();
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onShareLink();
	}
}
