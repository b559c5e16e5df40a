/*
 * Binds a passport page layout on top of ArrowItemBaseBinding. Seven slots are mapped from the
 * view tree, and slot 2 includes passport_card_tail into slot 4. This binding has no expressions
 * of its own. Its dirty flag and the inherited shareInclude binding decide whether a rebind is
 * pending, and invalidateAll marks both before requesting one.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.PassportPageContainerView;

public class PassportPageBinding2 extends ArrowItemBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes.setIncludes(2, new String[] { "passport_card_tail" }, new int[] { 4 }, new int[] { R.layout.passport_card_tail });
		sViewsWithIds = new SparseIntArray();
		// passport_shadow, title and content fill slots 3, 5 and 6. Slots 0 and 1 are the page
		// container and the FrameLayout kept below.
		sViewsWithIds.put(R.id.passport_shadow, 3);
		sViewsWithIds.put(R.id.title, 5);
		sViewsWithIds.put(R.id.content, 6);
	}

	@NonNull
	private final PassportPageContainerView mPageContainer;

	@NonNull
	private final FrameLayout mRoot;
	private long mDirtyFlags = -1L;

	public PassportPageBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0L;
		}

		ViewDataBinding.executeBindingsOn(shareInclude);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}

		if (shareInclude.hasPendingBindings()) {
			return true;
		}

		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value reports pending work until executeBindings resets the flag to 0.
			mDirtyFlags = 2L;
		}

		shareInclude.invalidateAll();
		requestRebind();
	}

	private PassportPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Argument order follows the base constructor, not slot order: content (slot 6), the
		// LinearLayout in slot 2, the shadow view (slot 3), title (slot 5) and the tail binding
		// (slot 4).
		super(bindingComponent, root, 1, (TextView) bindings[6], (LinearLayout) bindings[2], (View) bindings[3], (TextView) bindings[5], (PassportCardTailBinding) bindings[4]);
		this.container.setTag(null);

		this.mPageContainer = (PassportPageContainerView) bindings[0];
		this.mPageContainer.setTag(null);

		this.mRoot = (FrameLayout) bindings[1];
		this.mRoot.setTag(null);

		setRootTag(root);
		invalidateAll();
	}
}
