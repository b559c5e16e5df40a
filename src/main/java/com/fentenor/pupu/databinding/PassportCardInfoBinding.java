/*
 * Binds a passport card layout that has no expressions of its own, on top of
 * PackageItemBaseBinding. The public constructor maps ten slots, two of which hold included
 * layouts, and the private one casts the slots into the base class's fields. executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding's dirty flag and then the
 * inherited actionBar and headerInclude bindings.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;

public class PassportCardInfoBinding extends PackageItemBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 1 includes card_info_layout, and its binding goes to slot 3. Slot 2 includes the
		// error message layout into slot 4.
		sIncludes.setIncludes(1, new String[] { "card_info_layout" }, new int[] { 3 }, new int[] { R.layout.card_info_layout });
		sIncludes.setIncludes(2, new String[] { "passort_error_message_layout" }, new int[] { 4 }, new int[] { R.layout.passort_error_message_layout });
		sViewsWithIds = new SparseIntArray();
		// Views found by id fill slots 5 to 9; slot 0 is the outer FrameLayout passed to the base.
		sViewsWithIds.put(R.id.card_view, 5);
		sViewsWithIds.put(R.id.image, 6);
		sViewsWithIds.put(R.id.title, 7);
		sViewsWithIds.put(R.id.content, 8);
		sViewsWithIds.put(R.id.title2, 9);
	}

	@NonNull
	private final FrameLayout mRoot;
	private long mDirtyFlags = -1L;

	public PassportCardInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}

		ViewDataBinding.executeBindingsOn(actionBar);
		ViewDataBinding.executeBindingsOn(headerInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		if (actionBar.hasPendingBindings()) {
			return true;
		}
		if (headerInclude.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// A nonzero value marks this binding pending. Both includes are invalidated as well,
			// so hasPendingBindings stays true until executeBindings has run on all three.
			mDirtyFlags = 4L;
		}

		actionBar.invalidateAll();
		headerInclude.invalidateAll();
		requestRebind();
	}

	private PassportCardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 2, (CardInfoBinding2) bindings[3], (FrameLayout) bindings[1], (RelativeLayout) bindings[5], (TextView) bindings[8], (FrescoImageView) bindings[6], (FrameLayout) bindings[0], (PassportErrorMessageBinding) bindings[4], (TextView) bindings[7], (TextView) bindings[9]);
		// container and overlay are inherited fields, so their tags can only be cleared after the
		// super call has returned.
		this.container.setTag(null);

		this.mRoot = (FrameLayout) bindings[2];
		this.mRoot.setTag(null);

		this.overlay.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
