/*
 * Binds a bottom info layout that has no data expressions. The public constructor maps a four-slot
 * array from the view tree, and the private one hands slots 1 to 3 to FontTextPairBaseBinding.
 * mDirtyFlags only tracks whether a rebind is pending: invalidateAll sets it and requests one, and
 * executeBindings clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class BottomInfoBinding extends FontTextPairBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// bottom_bg, back and info occupy slots 1, 2 and 3; slot 0 is the root ConstraintLayout
		// kept in mRoot.
		sViewsWithIds.put(R.id.bottom_bg, 1);
		sViewsWithIds.put(R.id.back, 2);
		sViewsWithIds.put(R.id.info, 3);
	}

	@NonNull
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public BottomInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}

		requestRebind();
	}

	private BottomInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 0 as the local field count because nothing here is observed. The base receives
		// back (slot 2), bottom_bg (slot 1) and info (slot 3) in that order.
		super(bindingComponent, root, 0, (TextViewFont) bindings[2], (View) bindings[1], (TextViewFont) bindings[3]);

		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
