/*
 * Binds a three-image layout, a ConstraintLayout root with left, right and bottom
 * FrescoImageViews, to the fields of ThreeImageBinding. mapBindings fills a 4-slot array from
 * sViewsWithIds and the private constructor casts the images into the superclass. With no
 * variables, mDirtyFlags is the only state, set by invalidateAll and cleared by executeBindings,
 * and hasPendingBindings reports whether it is non-zero.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class SplitImageBinding extends ThreeImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three images take slots 1 to 3, with slot 0 kept for the root, so mapBindings needs
        // four slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left, 1);
        sViewsWithIds.put(R.id.right, 2);
        sViewsWithIds.put(R.id.bottom, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public SplitImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SplitImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants bottom first, so slot 3 is passed before slots 1 and 2; a reorder
        // here would swap which image each field holds.
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.FrescoImageView) bindings[3]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[1]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[2]
            );
        // Slot 0 is the root; its tag is cleared and setRootTag attaches this binding to the root
        // view.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply, so the flags are just cleared under the shared lock.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks pending work before requestRebind schedules the pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
