/*
 * Routes a debounced click on the share-image view to the activity's onShareImage, which sets
 * shareType to 1 and opens the share pop-up in image mode.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PUCardShareActivity$$ViewInjector$ShareImageClickListener extends DebouncingOnClickListener {

	final PUCardShareActivity$$ViewInjector injector;
	final  PUCardShareActivity activity;

	PUCardShareActivity$$ViewInjector$ShareImageClickListener(PUCardShareActivity$$ViewInjector injector,
			PUCardShareActivity activity) {
		super();
		this.injector = injector;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onShareImage();
	}
}
