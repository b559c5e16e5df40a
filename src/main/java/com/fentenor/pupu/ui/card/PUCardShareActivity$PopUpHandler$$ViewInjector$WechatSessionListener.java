/*
 * Sends a debounced click on the WeChat session menu item to the handler's onWechatSession, which
 * closes the pop-up and shares to WeChat scene 0, as a link or an image.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PUCardShareActivity$PopUpHandler$$ViewInjector$WechatSessionListener extends DebouncingOnClickListener {

	final PUCardShareActivity$PopUpHandler$$ViewInjector injector;
	final  PUCardShareActivity$PopUpHandler handler;

	PUCardShareActivity$PopUpHandler$$ViewInjector$WechatSessionListener(PUCardShareActivity$PopUpHandler$$ViewInjector injector,
      PUCardShareActivity$PopUpHandler handler) {
		super();
		this.injector = injector;
		this.handler = handler;
	}

	@Override
	public void doClick(View view) {
		handler.onWechatSession();
	}
}
