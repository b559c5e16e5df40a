/*
 * Wires a FrameLayout-rooted layout into eight views handed to IconPhotoBinding: four
 * ConstraintLayout Guidelines, an ImageView, a FrescoImageView, a TextView and a LinearLayout.
 * mapBindings fills 9 slots, with slot 7 found by R.id.title and the rest by tag. The constructor
 * clears the root's tag and the tags of seven views. It then tags the root with this binding and
 * invalidates. No values are bound; one dirty flag under this object's lock is the only state.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds binder_package_salon.xml into the views of IconPhotoBinding.
 */
public class TopNewCoverBinding extends IconPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // Slot 7 must stay a TextView to match its cast below.
        sViewsWithIds.put(R.id.title, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts with all bits set, then becomes 1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public TopNewCoverBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, and 1 to 8 are passed to IconPhotoBinding in order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopNewCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Slot 0 is the root; a non-FrameLayout root fails this cast.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // Seven view tags are cleared here, one for each tag-found slot (1 to 6 and 8); the
        // id-mapped slot 7 is skipped.
        this.mRoot.setTag(null);
        this.guidelineTop.setTag(null);
        this.guidelineBottom.setTag(null);
        this.guidelineStart.setTag(null);
        this.guidelineEnd.setTag(null);
        this.headIcon.setTag(null);
        this.photoView.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only clears the flag under the lock.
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
