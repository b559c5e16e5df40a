/*
 * Binds the empty-state layout, a RelativeLayout root, to the TextView and LinearLayout fields of
 * PassportErrorMessageBinding. mapBindings fills a 7-slot array from sViewsWithIds, and the
 * private constructor casts the slots into the superclass constructor in that constructor's
 * parameter order. With no variables, mDirtyFlags alone tracks pending work: invalidateAll sets it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class EmptyStateBinding2 extends PassportErrorMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes for the six id'd views; slot 0 is left for the root.
        sViewsWithIds.put(R.id.container_empty_me, 1);
        sViewsWithIds.put(R.id.empty_me, 2);
        sViewsWithIds.put(R.id.action_answer, 3);
        sViewsWithIds.put(R.id.empty_other, 4);
        sViewsWithIds.put(R.id.status_miss, 5);
        sViewsWithIds.put(R.id.apply_not_pass, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    /**
     * Non-zero from the start, so the binding reads as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public EmptyStateBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at slot 0 plus six mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: action_answer from slot
        // 3 comes first and apply_not_pass from slot 6 second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root RelativeLayout; its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass just clears the flags under the lock shared with
        // invalidateAll.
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
        // Any non-zero value marks pending work; it is set before requestRebind schedules the
        // pass.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
