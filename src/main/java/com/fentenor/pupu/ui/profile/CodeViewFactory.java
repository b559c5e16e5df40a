/*
 * Inflates the code screen and binds it through data binding, checking the binding for non-null.
 * It then adds a spacing decoration of 16 dp, converted to pixels, to the item list and wraps
 * root, binding and context in a CodeViewImpl.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.ProductListLayoutBinding;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public final class CodeViewFactory {
	public static CodeActivity.CodeViewHolderFactory create(Context context) {
		View root = UiUtils.inflateLayout(context, R.layout.activity_code);
		ProductListLayoutBinding productBinding = DataBindingUtil.bind(root);
		ObjectUtil.requireNonNullValue(productBinding);
		int spacing = UiUtils.dpToPx(context, 16);
		productBinding.itemList.addItemDecoration(new CodeItemSpacingDecoration(spacing));
		return new CodeViewImpl(root, productBinding, context);
	}
}
