/*
 * Receives the card cover bitmap from Picasso and posts the card to Weibo as a link with its
 * description. A successful share finishes the activity; a failed share shows an error message and
 * keeps the activity open. A failed image load falls back to a bundled drawable.
 */
package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class PUCardShareActivity$WeiboShareTarget implements Target {

	final PUCardShareActivity activity;

	PUCardShareActivity$WeiboShareTarget(PUCardShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
		activity.hideProgress();
		// Relies on weiboShareClient already being set by checkWeiboAvailable, which
		// shareCardToWeibo calls before it starts loading.
		if (activity.weiboShareClient.shareLink(activity.card.url,
				activity.card.description, bitmap))
			activity.finish();
		else {
			activity.showMessage(activity.getString(2131361898));
		}
	}

	// Cover failed to load: share with the default image instead
	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		activity.hideProgress();
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
				2130837601);
		if (activity.weiboShareClient.shareLink(activity.card.url,
				activity.card.description, bitmap))
			activity.finish();
		else
			activity.showMessage(activity.getString(2131361898));
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
