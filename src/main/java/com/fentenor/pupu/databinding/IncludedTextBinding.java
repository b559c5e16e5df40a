/*
 * Holds an included ImageCaptionBinding and two text views for one layout. The included binding is
 * registered as contained, so its rebind requests route through this binding rather than being
 * scheduled on their own.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedTextBinding extends ViewDataBinding {
	@NonNull
	public final ImageCaptionBinding includedLayout;
	@NonNull
	public final TextView textView;

	@NonNull
	public final TextView subtitle;

	protected IncludedTextBinding(Object bindingComponent, View root, int localFieldCount, ImageCaptionBinding includedLayout, TextView textView, TextView subtitle) {
		super(bindingComponent, root, localFieldCount);
		this.includedLayout = includedLayout;
		setContainedBinding(this.includedLayout);
		this.textView = textView;
		this.subtitle = subtitle;
	}
}
