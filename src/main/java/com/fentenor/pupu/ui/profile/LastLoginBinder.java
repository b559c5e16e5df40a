/*
 * Fills the last-login screen from a LoginInfo: three timestamps are formatted with
 * FormatUtils.formatDateDots and the two texts are copied as they are.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import com.fentenor.pupu.databinding.LastLoginDatabinding;
import com.fentenor.pupu.util.FormatUtils;

final class LastLoginBinder implements LastLoginActivity.LoginView {
	final View rootView;
	final LastLoginDatabinding binding;

	LastLoginBinder(View root, LastLoginDatabinding binding) {
		this.rootView = root;
		this.binding = binding;
	}

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public void bindInfo(LastLoginActivity.LoginInfo info) {
		// Each time is multiplied by 1000L in long arithmetic before formatting, so a value of 60
		// reaches the formatter as 60000.
		binding.lastSigninTimeText.setText(FormatUtils.formatDateDots((info.getLastSigninTime() * 1000L)));
		binding.currentSigninTimeText.setText(FormatUtils.formatDateDots((info.getCurrentSigninTime() * 1000L)));
		binding.holdText.setText(info.getHoldText());
		binding.nextSigninTimeText.setText(FormatUtils.formatDateDots((info.getNextSigninTime() * 1000L)));
		binding.briefText.setText(info.getBrief());
	}
}
