/*
 * Concrete binding for the action-bar list layout. The public constructor maps the inflated view
 * tree into a seven-slot array, and the private constructor casts each slot into a typed field.
 * The binding has no expressions of its own, so mDirtyFlags only records that a rebind was
 * requested. executeBindings clears it and forwards to the two included bindings, and
 * hasPendingBindings and invalidateAll also cover this binding and both includes.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class ActionBarListBindingImpl extends ActionBarListBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 (the navigation bar) includes actionbar_navigation, and that binding lands in
		// slot 2. Slot 1 (the title bar) includes actionbar_title into slot 3, which is why the
		// private constructor casts slots 2 and 3 to binding types.
		sIncludes.setIncludes(0, new String[] { "actionbar_navigation" }, new int[] { 2 }, new int[] { R.layout.actionbar_navigation });
		sIncludes.setIncludes(1, new String[] { "actionbar_title" }, new int[] { 3 }, new int[] { R.layout.actionbar_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.bg_image, 4);
		sViewsWithIds.put(R.id.list, 5);
		sViewsWithIds.put(R.id.go_back_button, 6);
	}

	@NonNull
	private final RelativeLayout navigationBar;
	@NonNull
	private final RelativeLayout titleBar;
	/**
	 * Starts at -1 so a fresh binding reports pending work until executeBindings resets the flag
	 * to 0.
	 */
	private long mDirtyFlags = -1L;

	public ActionBarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}

		ViewDataBinding.executeBindingsOn(actionBarNavigation);
		ViewDataBinding.executeBindingsOn(actionBarTitle);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		if (actionBarNavigation.hasPendingBindings()) {
			return true;
		}
		if (actionBarTitle.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings return true. requestRebind below then
			// schedules executeBindings, which sets the flag back to 0.
			mDirtyFlags = 4L;
		}

		actionBarNavigation.invalidateAll();
		actionBarTitle.invalidateAll();
		requestRebind();
	}

	private ActionBarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2, (TextGridBinding) bindings[2], (FrescoImageView) bindings[4], (ImageView) bindings[6], (RecyclerView) bindings[5], (ActionBarTitleBinding) bindings[3]);

		this.navigationBar = (RelativeLayout) bindings[0];
		this.navigationBar.setTag(null);

		this.titleBar = (RelativeLayout) bindings[1];
		this.titleBar.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
