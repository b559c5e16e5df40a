/*
 * Concrete binding for the list layout. The public constructor lets mapBindings collect the root
 * and six id-mapped views into a seven-slot array, and the private constructor casts them into
 * PassportListBaseBinding. The dirty flag shared by the three overrides only signals that a rebind
 * is pending, since executeBindings binds no values.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PassportListBinding2 extends PassportListBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ids map to slots 1 through 6, and slot 0 stays for the root, which gives the array
        // size 7 used below.
        viewIdMap.put(R.id.app_bar, 1);
        viewIdMap.put(R.id.nestedScrollView, 2);
        viewIdMap.put(R.id.description, 3);
        viewIdMap.put(R.id.list, 4);
        viewIdMap.put(R.id.passport_text, 5);
        viewIdMap.put(R.id.app_bar_shadow, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public PassportListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private PassportListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // The root RelativeLayout comes from slot 0. Clearing its tag and calling setRootTag lets
        // the root view be traced back to this binding.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag starts as all ones from its initializer, and the constructor's call here
        // replaces that with 0x1. Locking keeps the 64-bit value from being read half-written.
        synchronized (this) {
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
        // Clearing to 0 is all this does, so hasPendingBindings turns false until invalidateAll
        // runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
