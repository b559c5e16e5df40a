/*
 * Binds a layout whose root is a ScrollExitFrameLayout holding a RecyclerView, with no data
 * expressions. The public constructor maps two slots, the root in 0 and the recyclerView id in 1,
 * and passes both to ScrollListBaseBinding. invalidateAll sets the dirty flag and requests a
 * rebind, and executeBindings only clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.ScrollExitFrameLayout;

public class ScrollExitRecyclerBinding extends ScrollListBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.recyclerView, 1);
	}

	private long mDirtyFlags = -1L;

	public ScrollExitRecyclerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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

	private ScrollExitRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ScrollExitFrameLayout) bindings[0], (RecyclerView) bindings[1]);
		// The root is held only through the inherited scrollExitLayout field, so its tag is
		// cleared there rather than through a separate root field.
		this.scrollExitLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
