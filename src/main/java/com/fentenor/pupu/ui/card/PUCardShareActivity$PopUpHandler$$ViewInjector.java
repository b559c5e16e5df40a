/*
 * Attaches click listeners to the share pop-up's menu views, and each listener forwards to one
 * method of the pop-up handler. Every view is looked up as optional, so a layout that lacks any of
 * the five items is skipped instead of failing, and only the views that are present get a
 * listener.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.fentenor.pupu.R;

public class PUCardShareActivity$PopUpHandler$$ViewInjector<T extends PUCardShareActivity$PopUpHandler>
		implements Injector<T> {
	@Override
	public void inject(Finder finder, T handler, Object source) {
		View localView1;
		View localView2;
		View localView3;
		View localView4;
		View localView5;
		localView1 = (View) finder.findOptionalView(source, R.id.menu_wechat_session, null);
		// This null check is what makes the lookup optional: a missing view leaves that menu
		// action unbound, and the remaining items are still wired.
		if (localView1 != null) {
			localView1.setOnClickListener(new PUCardShareActivity$PopUpHandler$$ViewInjector$WechatSessionListener(this, handler));
		}
		localView2 = (View) finder.findOptionalView(source, R.id.menu_wechat_timeline, null);
		if (localView2 != null) {
			localView2.setOnClickListener(new  PUCardShareActivity$PopUpHandler$$ViewInjector$WechatTimelineListener(this, handler));
		}
		localView3 = (View) finder.findOptionalView(source, R.id.menu_wechat_favorite, null);
		if (localView3 != null) {
			localView3.setOnClickListener(new  PUCardShareActivity$PopUpHandler$$ViewInjector$WechatFavoriteListener(this, handler));
		}
		localView4 = (View) finder.findOptionalView(source, R.id.menu_weibo, null);
		if (localView4 != null) {
			localView4.setOnClickListener(new  PUCardShareActivity$PopUpHandler$$ViewInjector$WeiboListener(this, handler));
		}
		localView5 = (View) finder.findOptionalView(source, R.id.cancel, null);
		if (localView5 != null) {
			localView5.setOnClickListener(new  PUCardShareActivity$PopUpHandler$$ViewInjector$CancelListener(this, handler));
		}
	}

	/**
	 * Nothing to clear, since inject stores no references on the handler.
	 */
	@Override
	public void reset(T handler) {
	}
}
