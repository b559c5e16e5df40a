/*
 * Static entry points for the code list's binders. createBinder builds a new CodeItemBinder for
 * each item with its two listeners, while the empty and header binders are shared singletons.
 * Their layout ids come from getEmptyLayoutId and getHeaderLayoutId.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.code.CodeItem;
import com.fentenor.pupu.util.function.ValueConsumer;

public final class CodeBinders {
	public static CodeActivity.CodeBinder createBinder(CodeItem data, ValueConsumer<CodeItem> clickListener, ValueConsumer<CodeItem> longClickListener) {
		return new CodeItemBinder(data, clickListener, longClickListener);
	}

	public static CodeActivity.CodeBinder getEmptyBinder() {
		return CodeViewType.instance;
	}

	public static CodeActivity.CodeBinder getHeaderBinder() {
		return CodeHeaderBinder.INSTANCE;
	}

	public static void bindView(CodeActivity.CodeBinder binder, View view) {
	}

	public static int getEmptyLayoutId() {
		return R.layout.binder_code_empty;
	}

	public static int getHeaderLayoutId() {
		return R.layout.binder_code_header;
	}
}
