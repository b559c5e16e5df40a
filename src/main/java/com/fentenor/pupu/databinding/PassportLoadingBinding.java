/*
 * Concrete binding for a loading layout built on PagerBinding2. mapBindings fills a four-slot
 * array with the root at 0 and the views for new_passport_loading, indicator and list at 1 to 3.
 * The private constructor casts them and hands them up in the order indicator, list, loading view.
 * One dirty flag marks pending rebinds, and executeBindings only clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.pack.list.PagerIndicator;

public class PassportLoadingBinding extends PagerBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.new_passport_loading, 1);
        viewIdMap.put(R.id.indicator, 2);
        viewIdMap.put(R.id.list, 3);
    }

    // views
    @NonNull
    private final RelativeLayout rootView;

    public PassportLoadingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private PassportLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first as the PagerIndicator and slot 1 goes last, so the argument order
        // differs from slot order and must follow PagerBinding2's constructor.
        super(bindingComponent, root, 0
                , (PagerIndicator) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.walnutlabs.android.CirleView) bindings[1]
        );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the initial all-ones value with 0x1, and no other bit is ever set
            // here.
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
