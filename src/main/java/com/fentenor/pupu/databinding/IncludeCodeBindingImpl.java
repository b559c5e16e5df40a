/*
 * Binds a FrameLayout root that holds one tagged view and two included layouts, each of which has
 * its own child binding. The constructor maps the view tree once with mapBindings and hands the
 * slots to CardPageBinding. It then clears the tags and calls invalidateAll, which marks the
 * binding dirty and schedules a rebind. When the rebind runs, executeBindings clears the dirty
 * flag and then drives both child bindings. hasPendingBindings reports true while this binding or
 * either child still has work.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds activity_code_detail.xml into the views of CardPageBinding.
 */
public class IncludeCodeBindingImpl extends CardPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slots 2 and 3 receive the bindings of the two included layouts, in the order their names
        // and layout ids are listed. Four slots cover the root, one tagged view and both includes.
        sIncludes.setIncludes(0, new String[] {"include_code_bottom_var", "include_code_detail"}, new int[] {2, 3}, new int[] {R.layout.include_code_bottom_var, R.layout.include_code_detail});
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * -1L sets every bit, so the binding counts as pending even before invalidateAll sets the flag
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public IncludeCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.fentenor.pupu.databinding.FourTextBinding) bindings[2]
            , (com.fentenor.pupu.databinding.StampDetailLayoutBinding) bindings[3]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topBar);
        executeBindingsOn(shareCode);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (shareCode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        topBar.invalidateAll();
        shareCode.invalidateAll();
        requestRebind();
    }
}
