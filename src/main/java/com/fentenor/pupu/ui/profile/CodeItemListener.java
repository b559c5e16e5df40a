package com.fentenor.pupu.ui.profile;

import com.fentenor.pupu.code.CodeItem;

/**
 * Ties one CodeItem to the activity's edit, select and delete calls, so each row's callbacks act
 * on its own item.
 */
class CodeItemListener implements CodeActivity.CodeViewHolderFactory.CodeItemActions {
	final CodeActivity activity;
	final CodeItem item;

	CodeItemListener(CodeActivity activity, CodeItem item) {
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onEdit() {
		activity.editCode(item);
	}

	@Override
	public void onSelect() {
		activity.selectCode(item);
	}

	@Override
	public void onDelete() {
		activity.deleteCode(item);
	}
}
