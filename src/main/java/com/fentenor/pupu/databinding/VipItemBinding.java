/*
 * Concrete binding for an item layout built on TitleBinding3. mapBindings gathers the root
 * ConstraintLayout at slot 0 and the views for icon_vip, tv_vip, tv_text and arrow_vip at slots 1
 * to 4. The private constructor casts them in the order TitleBinding3 expects, and a dirty flag
 * only marks that a rebind is pending.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class VipItemBinding extends TitleBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.icon_vip, 1);
        viewIdMap.put(R.id.tv_vip, 2);
        viewIdMap.put(R.id.tv_text, 3);
        viewIdMap.put(R.id.arrow_vip, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public VipItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private VipItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is 4, 1, 3, 2, not slot order: the two TextViewFont views come first
        // and the two TextViews after them.
        super(bindingComponent, root, 0
                , (com.fentenor.pupu.view.TextViewFont) bindings[4]
                , (com.fentenor.pupu.view.TextViewFont) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, 0x1 is the only bit used. It replaces the initial all-ones
            // value, and executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
