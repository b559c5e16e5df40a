/*
 * Binds the shop preview layout, a ConstraintLayout root holding a bottom background view, a
 * WebView and back and buy text views, to the fields of WebPageBinding3. mapBindings fills a
 * 5-slot array from sViewsWithIds, and the private constructor casts the slots into the superclass
 * in that constructor's order. With no variables, mDirtyFlags is the only state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, hasPendingBindings tests it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ShopPreviewBinding extends WebPageBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot indexes 1 to 4 for the id'd views; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bg, 1);
        sViewsWithIds.put(R.id.web, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_buy, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public ShopPreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the array size, one more than the largest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShopPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: the WebView from slot 2 is passed last, after
        // tv_back from slot 3 and tv_buy from slot 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared and setRootTag attaches this
        // binding to the root view.
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables, so the pass only resets the flags under the lock invalidateAll also takes.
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
            // Set before requestRebind so the scheduled pass finds the binding marked dirty.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
