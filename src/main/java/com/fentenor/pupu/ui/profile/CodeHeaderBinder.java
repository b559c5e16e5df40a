/*
 * Stateless header-row binder shared as one INSTANCE, with a private constructor; both its layout
 * id and its binding delegate to CodeBinders static methods.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

public final class CodeHeaderBinder implements CodeActivity.CodeBinder {
	public static final CodeHeaderBinder INSTANCE = new CodeHeaderBinder();

	private CodeHeaderBinder() {
	}

	@Override
	public final int getLayoutId() {
		return CodeBinders.getHeaderLayoutId();
	}

	@Override
	public void bindView(View view) {
		CodeBinders.bindView(this, view);
	}
}
