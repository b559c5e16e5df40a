/*
 * Holds typed references for a passport card. These are two included bindings (card info and an
 * error message) plus root, content and image frames, two titles, a background view, an image and
 * content text. Both included bindings are registered as contained, so their rebind requests route
 * through this binding. The imageLayout and errorLayout arguments are exposed as frame and
 * errorMessage.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class PassportCardBinding3 extends ViewDataBinding {
	@NonNull
	public final CardInfoBinding2 cardInfo;
	@NonNull
	public final FrameLayout rootLayout;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final TextView title;
	@NonNull
	public final View background;
	@NonNull
	public final FrescoImageView image;
	@NonNull
	public final FrameLayout frame;
	@NonNull
	public final PassportErrorMessageBinding errorMessage;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView content;

	protected PassportCardBinding3(Object bindingComponent, View root, int localFieldCount, CardInfoBinding2 cardInfo, FrameLayout rootLayout, RelativeLayout contentLayout, TextView title, View background, FrescoImageView image, FrameLayout imageLayout, PassportErrorMessageBinding errorLayout, TextView titleText, TextView content) {
		super(bindingComponent, root, localFieldCount);
		this.cardInfo = cardInfo;
		setContainedBinding(this.cardInfo);
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.title = title;
		this.background = background;
		this.image = image;
		this.frame = imageLayout;
		this.errorMessage = errorLayout;
		setContainedBinding(this.errorMessage);
		this.titleText = titleText;
		this.content = content;
	}
}
