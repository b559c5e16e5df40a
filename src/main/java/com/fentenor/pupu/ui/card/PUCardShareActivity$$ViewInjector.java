/*
 * Wires the activity's back, share-link and share-image views to listeners that call onBack,
 * onShareLink and onShareImage. Each view is looked up as required, so the finder throws if one is
 * absent from the source rather than leaving a button unbound.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fentenor.pupu.R;

public class PUCardShareActivity$$ViewInjector<T extends PUCardShareActivity> implements Injector<T> {
	@Override
	public void inject(Finder finder, T activity, Object source) {
		((View) finder.findRequiredView(source, R.id.back, "method 'onBack'")).setOnClickListener(
				new PUCardShareActivity$$ViewInjector$BackClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.share_link, "method 'onShareLink'")).setOnClickListener(
				new PUCardShareActivity$$ViewInjector$ShareLinkClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.share_image, "method 'onShareImage'")).setOnClickListener(
				new PUCardShareActivity$$ViewInjector$ShareImageClickListener(this, activity));
	}

	/**
	 * Left empty because inject stores no view references on the activity, so there is nothing to
	 * clear.
	 */
	@Override
	public void reset(T activity) {
	}
}
