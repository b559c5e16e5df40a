/*
 * Binding without variables for a page of eight Guidelines, a PagerIndicator, two ImageViews, a
 * RecyclerView and a RoundFrameView. The constructor maps fourteen slots and passes slots 1 to 13
 * in order to PagerBinding. It then clears the tag on each view mapped by tag and calls
 * invalidateAll. executeBindings only resets mDirtyFlags, so after the first pass
 * hasPendingBindings reports false until something calls invalidateAll again.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds include_broadcast_radio.xml into the views of PagerBinding.
 */
public class PackListBinding extends PagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // indicator and recycler_view are found by id into slots 9 and 12. Every other slot from 1
        // to 13 is filled from a binding_N tag, which is why those two are the only views whose
        // tags the constructor leaves in place.
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public PackListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus the thirteen views cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PackListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.fentenor.pupu.ui.pack.list.PagerIndicator) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.fentenor.pupu.view.RoundFrameView) bindings[13]
            );
        // The root FrameLayout sits in slot 0 and is kept here rather than passed to PagerBinding.
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.guideline.setTag(null);
        this.guideline2.setTag(null);
        this.guidelineTop.setTag(null);
        this.guidelineBottom.setTag(null);
        this.guidelineLeft.setTag(null);
        this.guidelineRight.setTag(null);
        this.guidelineCenter.setTag(null);
        this.guidelineTopInset.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        this.roundRectView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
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
