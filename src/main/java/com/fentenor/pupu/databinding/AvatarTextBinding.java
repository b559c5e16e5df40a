/*
 * Stores typed references to a text view with a custom font, a plain text view and an avatar image
 * for one inflated layout. It keeps no binding state of its own; a subclass supplies the views.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class AvatarTextBinding extends ViewDataBinding {
	@NonNull
	public final TextViewFont fontText;
	@NonNull
	public final TextView textView;

	@NonNull
	public final FrescoImageView avatar;

	protected AvatarTextBinding(Object bindingComponent, View root, int localFieldCount, TextViewFont fontText, TextView textView, FrescoImageView avatar) {
		super(bindingComponent, root, localFieldCount);
		this.fontText = fontText;
		this.textView = textView;
		this.avatar = avatar;
	}
}
