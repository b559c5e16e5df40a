/*
 * Holds typed references to the views of an action-bar list screen. These are two included
 * layouts, exposed as their own bindings, plus a background image, a back button and a list. A
 * subclass maps the layout and passes the views in, and this constructor only stores them.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ActionBarListBinding extends ViewDataBinding {
	@NonNull
	public final TextGridBinding actionBarNavigation;
	@NonNull
	public final FrescoImageView bgImage;
	@NonNull
	public final ImageView goBackButton;
	@NonNull
	public final RecyclerView list;

	@NonNull
	public final ActionBarTitleBinding actionBarTitle;

	protected ActionBarListBinding(Object bindingComponent, View root, int localFieldCount, TextGridBinding actionBarNavigation, FrescoImageView bgImage, ImageView goBackButton, RecyclerView list, ActionBarTitleBinding actionBarTitle) {
		super(bindingComponent, root, localFieldCount);
		this.actionBarNavigation = actionBarNavigation;
		// Each included binding is registered as contained by this one, so its rebind requests are
		// routed through this binding instead of being scheduled on their own.
		setContainedBinding(this.actionBarNavigation);
		this.bgImage = bgImage;
		this.goBackButton = goBackButton;
		this.list = list;
		this.actionBarTitle = actionBarTitle;
		setContainedBinding(this.actionBarTitle);
	}
}
