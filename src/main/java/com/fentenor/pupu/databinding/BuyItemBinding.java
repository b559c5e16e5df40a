/*
 * Binds a purchase item layout that carries no data expressions. It maps five slots from the view
 * tree and passes four of them to NoPremiumMaskBinding. The dirty flag only records that a rebind
 * was requested: invalidateAll sets it to 1 and calls requestRebind, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class BuyItemBinding extends NoPremiumMaskBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image, 1);
		sViewsWithIds.put(R.id.text, 2);
		sViewsWithIds.put(R.id.detail, 3);
		sViewsWithIds.put(R.id.buy, 4);
	}

	@NonNull
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public BuyItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

	private BuyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order differs from slot order: buy (slot 4) goes in as a TextView, detail (slot
		// 3) as a Button, then image (slot 1) and text (slot 2).
		super(bindingComponent, root, 0, (TextView) bindings[4], (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);

		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
