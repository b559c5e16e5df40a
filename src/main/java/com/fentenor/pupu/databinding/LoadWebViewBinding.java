/*
 * Binding with no variables. The constructor maps three slots from the root, stores the web view
 * and the RelativeLayout in the base class, and schedules a first pass through invalidateAll.
 * executeBindings only resets the dirty flag, so hasPendingBindings turns false after the first
 * pass and becomes true again only after another invalidateAll.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds card_detail_web_layout.xml into the views of WebPageBinding.
 */
public class LoadWebViewBinding extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
        // R.id.web_view is found by id and stored in slot 1, which the constructor casts to
        // LoadWebView; slot 2 is filled from a binding_N tag.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public LoadWebViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.view.LoadWebView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Only tagged views get their tag cleared here; the web view, mapped by id, keeps whatever
        // tag it had.
        this.rootView.setTag(null);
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
