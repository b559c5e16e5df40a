/*
 * Adapts an Activity to the code screen's navigator by forwarding each call to a CodeNavigation
 * static method with this host as argument. refresh opens code buying, clear opens user renewal
 * and showCode opens one item's detail.
 */
package com.fentenor.pupu.ui.profile;

import android.app.Activity;

import com.fentenor.pupu.code.CodeItem;

public final class CodeActivityHost implements CodeActivity.CodeNavigator {
	public final Activity activity;

	public CodeActivityHost(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final Activity getActivity() {
		return CodeNavigation.getActivity(this.activity);
	}

	@Override
	public void refresh() {
		CodeNavigation.startCodeBuy(this);
	}

	@Override
	public void clear() {
		CodeNavigation.startUserRenewal(this);
	}

	@Override
	public void showCode(CodeItem item) {
		CodeNavigation.startCodeDetail(this, item);
	}
}
