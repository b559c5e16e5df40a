/*
 * Wires a FrameLayout-rooted layout into the single FrescoImageView handed to FrescoImageBinding.
 * mapBindings fills 2 slots, with the image found by tag at slot 1 since the id map is empty. The
 * constructor clears the root's and the image's tags, tags the root with this binding and
 * invalidates. No values are bound; the overrides only set, clear and report one dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds adapter_register_guide_card.xml into the views of FrescoImageBinding.
 */
public class SingleImageBinding extends FrescoImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts with all bits set, then becomes 1 in the constructor and 0 after each pass.
     */
    private long mDirtyFlags = -1L;

    public SingleImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root and 1 is the image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.FrescoImageView) bindings[1]
            );
        // Slot 0 is the root; a non-FrameLayout root fails this cast.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to views; it only clears the flag under the lock.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
