/*
 * Concrete binding for a product list screen with a ConstraintLayout root, a bar, a divider, two
 * text views and a RecyclerView. mapBindings gathers six slots from the id table, and the private
 * constructor casts them into ProductListLayoutBinding's parameters. mDirtyFlags tracks whether a
 * rebind is waiting. executeBindings has nothing to bind and just clears the flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class ProductListBinding extends ProductListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bar, 1);
        viewsWithIds.put(R.id.divider, 2);
        viewsWithIds.put(R.id.buy, 3);
        viewsWithIds.put(R.id.use, 4);
        viewsWithIds.put(R.id.list, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProductListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go by parameter position, not by name: buy (slot 3) becomes copyText, use (slot 4)
        // becomes emptyText and list (slot 5) becomes itemList.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The constructor's call leaves 1 here until
                // executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
