/*
 * Holds a single TextView reference for a layout; the constructor stores it and leaves all binding
 * work to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {
	@NonNull
	public final TextView text;

	protected TextBinding2(Object bindingComponent, View root, int localFieldCount, TextView text) {
		super(bindingComponent, root, localFieldCount);
		this.text = text;
	}
}
