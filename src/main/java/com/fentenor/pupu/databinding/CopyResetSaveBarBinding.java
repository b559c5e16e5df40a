/*
 * Concrete binding for a bar of four text views under a ConstraintLayout root. The public
 * constructor maps the root and the four id-mapped views into a five-slot array. The private
 * constructor hands those slots to the FourTextBinding constructor. mDirtyFlags marks a rebind as
 * pending: invalidateAll sets it and executeBindings clears it, with nothing else to bind.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CopyResetSaveBarBinding extends FourTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.copy, 1);
        viewsWithIds.put(R.id.reset, 2);
        viewsWithIds.put(R.id.save, 3);
        viewsWithIds.put(R.id.delete, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CopyResetSaveBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private CopyResetSaveBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 1, 4, 2, 3, which by the table above is copy, delete, reset, save.
        // The parent's parameters therefore receive the views in that order, not in id order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
