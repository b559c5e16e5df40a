/*
 * Keeps references to a text view, its wrapping LinearLayout (exposed as container) and a
 * subtitle. The constructor also receives an image container and an image but does not store them.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding2 extends ViewDataBinding {
	@NonNull
	public final TextView text;

	@NonNull
	public final LinearLayout container;
	@NonNull
	public final TextView subtitle;

	protected LinearTextBinding2(Object bindingComponent, View root, int localFieldCount, TextView text, LinearLayout textWrapper, View imageContainer, ImageView image, TextView subtitle) {
		super(bindingComponent, root, localFieldCount);
		this.text = text;
		this.container = textWrapper;
		this.subtitle = subtitle;
	}
}
