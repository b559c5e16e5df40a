/*
 * Binds a toolbar status layout into TextPairBinding, whose first view is the RelativeLayout root
 * itself. mapBindings fills a five-slot array with an empty id map. The constructor passes slot 0
 * and slots 2 to 4 (a text view and two font text views) to the superclass, and also keeps slot 0
 * as mRoot. The bind methods only keep a dirty flag, since the layout has no variables or
 * includes.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds card_edit_toolbar_image_status_layout.xml into the views of TextPairBinding.
 */
public class ImageSelectorBinding extends TextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        // The root is the container the toolbar moves in and out of its own parent.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRoot;
    private long mDirtyFlags = -1L;

    public ImageSelectorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to both the superclass and mRoot, so one RelativeLayout is reachable through
        // two fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[3]
            , (com.fentenor.pupu.view.TextViewFont) bindings[4]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        // The three text views were found by tag, so their tags are reset here.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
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
