/*
 * Binds a layout with a FrameLayout root and two views found by id, handing the close_button view
 * and the message_text TextView to RecruitCardAdBinding. It holds no variables, so a binding pass
 * only clears its dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds recruit_card_ad_layout.xml into the views of RecruitCardAdBinding.
 */
public class ActionBarDialogBinding extends RecruitCardAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, 1
        // the close_button view and 2 the message_text TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.message_text, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. executeBindings resets it
     * to 0, which is the only state in which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public ActionBarDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array size: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionBarDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view so it
        // can be found from that view later.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock is this binding itself, shared with hasPendingBindings and invalidateAll, so
        // the flag is always read and written under one monitor.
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
