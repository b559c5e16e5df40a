/*
 * Binds one CodeItem to a data-bound list card, styling it by whether the code is still available,
 * and routes click and long-click to the listeners given at construction.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.databinding.CardItemBinding5;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

final class CodeItemBinder implements CodeActivity.CodeBinder {
	final CodeItem item;
	final ValueConsumer<CodeItem> clickListener;
	final ValueConsumer<CodeItem> longClickListener;

	CodeItemBinder(CodeItem item, ValueConsumer<CodeItem> clickListener, ValueConsumer<CodeItem> longClickListener) {
		this.item = item;
		this.clickListener = clickListener;
		this.longClickListener = longClickListener;
	}

	@Override
	public void bindView(View view) {
		// The binding is passed to requireNonNullValue before any of its fields are used.
		CardItemBinding5 itemBinding = DataBindingUtil.bind(view);
		ObjectUtil.requireNonNullValue(itemBinding);
		// An available code gets the normal background, dark text and imageView shown with
		// textView gone. A used code gets the used background, white text and the opposite
		// visibility.
		boolean is_available = item.isAvailable();
		itemBinding.bgImage.setImage(is_available ? R.drawable.code_bg : R.drawable.code_bg_used);
		itemBinding.titleText.setText(item.getCode());
		itemBinding.titleText.setTextColor(UiUtils.getColorCompat(view.getContext(), is_available ? R.color.gray_212121 : R.color.white));
		UiUtils.setVisibleOrGone(itemBinding.imageView, is_available);
		UiUtils.setVisibleOrGone(itemBinding.textView, !is_available);
		// Listeners are set on every bind, so a recycled view replaces the previous item's
		// handlers and reports this item.
		view.setOnClickListener(v -> {
			clickListener.accept(item);
		});
		view.setOnLongClickListener(v -> {
			longClickListener.accept(item);
			// Returning true marks the long press as handled, so no ordinary click follows it.
			return true;
		});
	}

	@Override
	public int getLayoutId() {
		return R.layout.binder_code_normal;
	}
}
