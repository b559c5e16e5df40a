/*
 * Attaches an inflated layout to TextGridBinding, which exposes thirteen child views: plain text
 * views, font text views and four guidelines. mapBindings builds a fourteen-slot array, and
 * because the id map is empty, every child slot is filled from the layout's tags. The constructor
 * casts slots 1 to 13 in order into the superclass. The bind methods only set and clear a single
 * dirty flag, since there are no variables or included bindings to update.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds actionbar_navigation.xml into the views of TextGridBinding.
 */
public class BottomBarBinding2 extends TextGridBinding {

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
    private long mDirtyFlags = -1L;

    public BottomBarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 covers slot 0 for the root plus slots 1 to 13 for the children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails with ClassCastException during construction if the view in a slot is not of
        // the listed type, for example a view that is not a Guideline in slots 10 to 13.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.fentenor.pupu.view.TextViewFont) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[3]
            , (com.fentenor.pupu.view.TextViewFont) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.fentenor.pupu.view.TextViewFont) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.fentenor.pupu.view.TextViewFont) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Every child was located by tag, so each one has its tag cleared here, thirteen in all,
        // plus the root.
        this.acceptButton.setTag(null);
        this.actionView.setTag(null);
        this.backButton.setTag(null);
        this.catalogButton.setTag(null);
        this.createCardButton.setTag(null);
        this.detailButton.setTag(null);
        this.orderButton.setTag(null);
        this.settingsButton.setTag(null);
        this.shareButton.setTag(null);
        this.guide1.setTag(null);
        this.guideline1.setTag(null);
        this.guideline2.setTag(null);
        this.guideline3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
