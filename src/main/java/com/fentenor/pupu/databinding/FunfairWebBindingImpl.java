/*
 * Binds a web screen layout into WebViewBinding. mapBindings fills a three-slot array: the root at
 * slot 0, the nested binding of the included bottom bar at slot 1, and web_view by id at slot 2.
 * Each bind method handles this binding's dirty flag under the instance lock and then defers to
 * toolbar, so this binding reports pending work whenever the toolbar does.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds activity_chained.xml, the bottom bar it includes and its web view, into the views of
 * WebViewBinding that FunfairWebActivity reads.
 */
public class FunfairWebBindingImpl extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is a child of the root, slot 0; its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"actionbar_common_bottom"}, new int[] {1}, new int[] {R.layout.actionbar_common_bottom});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id, so it has no tag to clear in the constructor, and only the
        // root's tag is reset.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public FunfairWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FunfairWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.databinding.ActionBarCommonBottomBinding) bindings[1]
            , (com.fentenor.pupu.view.LoadWebView) bindings[2]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flag is clear, the answer is exactly the nested binding's
        // answer.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // The nested binding is invalidated before requestRebind, so the scheduled pass that calls
        // executeBindingsOn(toolbar) finds the nested binding's work pending.
        toolbar.invalidateAll();
        requestRebind();
    }
}
