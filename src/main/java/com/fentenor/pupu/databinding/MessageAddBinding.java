/*
 * Binds a layout whose FrameLayout root holds a message button, a message notification view and an
 * add button, on top of FontPairBinding. mapBindings fills a four-slot array, the private
 * constructor casts the slots and passes them on, and invalidateAll, hasPendingBindings and
 * executeBindings share a single dirty flag; executeBindings only resets it because no view values
 * are bound.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class MessageAddBinding extends FontPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 1 to 3 follow this order, and slot 0 is read as the root FrameLayout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.message_button, 1);
        VIEW_IDS.put(R.id.message_notification, 2);
        VIEW_IDS.put(R.id.add_button, 3);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MessageAddBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private MessageAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The add button in slot 3 goes first, then the message button in slot 1, then the
        // notification in slot 2 as a plain View.
        super(bindingComponent, root, 0
                , (com.fentenor.pupu.view.TextViewFont) bindings[3]
                , (com.fentenor.pupu.view.TextViewFont) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
