/*
 * Holds one custom-font text view for a layout. The constructor also takes a titleText view but
 * does not store it.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TextFontBinding extends ViewDataBinding {
	@NonNull
	public final TextViewFont textFont;

	protected TextFontBinding(Object bindingComponent, View root, int localFieldCount, TextViewFont textFont, View titleText) {
		super(bindingComponent, root, localFieldCount);
		this.textFont = textFont;
	}
}
