/*
 * Inflates the last-login layout, gets its data binding, passes it through
 * ObjectUtil.requireNonNullValue and wraps root and binding in a LastLoginBinder. That binder
 * later fills the screen from a LoginInfo.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.LastLoginDatabinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class LastLoginViewFactory {
	public static LastLoginActivity.LoginView create(Context context) {
		View root = UiUtils.inflateLayout(context, R.layout.activity_last_login);
		LastLoginDatabinding binding = DataBindingUtil.bind(root);
		ObjectUtil.requireNonNullValue(binding);
		return new LastLoginBinder(root, binding);
	}
}
