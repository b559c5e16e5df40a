/*
 * Inflates the VIP layout, gets its data binding, checks it with ObjectUtil.requireNonNullValue
 * and wraps root and binding in a VipViewHolder.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.VipDatabinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class VipViewFactory {
	public static VipActivity.VipView create(Context context) {
		View root = UiUtils.inflateLayout(context, R.layout.activity_vip);
		VipDatabinding vipBinding = DataBindingUtil.bind(root);
		ObjectUtil.requireNonNullValue(vipBinding);
		return new VipViewHolder(root, vipBinding);
	}
}
