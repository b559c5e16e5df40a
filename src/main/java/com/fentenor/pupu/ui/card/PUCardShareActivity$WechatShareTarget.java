/*
 * Receives the card cover bitmap loaded by Picasso and shares the card as a WeChat link in the
 * chosen scene. On a successful load it uses the downloaded bitmap, and on failure a bundled
 * drawable. Either way it hides the progress indicator, finishes the activity if the share call
 * returns true, and otherwise shows an error message.
 */
package com.fentenor.pupu.ui.card;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.fentenor.pupu.api.wechat.WechatShareClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class PUCardShareActivity$WechatShareTarget implements Target {

	final PUCardShareActivity activity;
	final int scene;

	PUCardShareActivity$WechatShareTarget(PUCardShareActivity activity, int scene) {
		super();
		this.activity = activity;
		this.scene = scene;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
		// Progress is hidden before sharing so it is not left on screen, whichever way the share
		// ends.
		activity.hideProgress();
		if (WechatShareClient.getInstance().shareLink(activity.card.url, activity.card.title, activity.card.description,
				bitmap, this.scene))
			activity.finish();
		else {
			activity.showMessage(activity.getString(2131361898));
		}
	}

	// Cover failed to load: share with the default image instead
	@Override
	public void onBitmapFailed(Drawable errorDrawable) {
		activity.hideProgress();
		Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), 2130837601);
		if (WechatShareClient.getInstance().shareLink(activity.card.url, activity.card.title,
				activity.card.description, bitmap, this.scene))
			activity.finish();
		else
			activity.showMessage(activity.getString(2131361898));
	}

	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
