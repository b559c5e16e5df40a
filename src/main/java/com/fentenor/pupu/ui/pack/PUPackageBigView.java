/*
 * A larger package view that only supplies the package_big layout; the base class does all
 * inflating, binding and rendering.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.util.AttributeSet;

import com.fentenor.pupu.R;

public class PUPackageBigView extends PUPackageBaseView {

	public PUPackageBigView(Context context) {
		super(context);
	}

	public PUPackageBigView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PUPackageBigView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void init() {
		super.init();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.package_big;
	}

}
