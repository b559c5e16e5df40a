/*
 * Builds an AddButtonBinding from an inflated view. mapBindings puts the root into slot 0 and the
 * three views with ids into slots 1 to 3, and the private constructor casts them into the
 * superclass's order. The binding has no variables, so its rebind cycle only sets, reports and
 * clears a dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class AddButtonBindingImpl extends AddButtonBinding  {

    // @formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeIds;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includeIds = null;
        // These slot numbers must match the casts below. The array size of 4 passed to mapBindings
        // is the highest slot plus one.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.announcement_button, 1);
        viewIdMap.put(R.id.announcement_red_point, 2);
        viewIdMap.put(R.id.add_button, 3);
    }
    // @formatter:on

    public AddButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeIds, viewIdMap));
    }

    private AddButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: add_button (slot 3) comes first, then
        // announcement_button (slot 1).
        super(bindingComponent, root, 0,
            (com.fentenor.pupu.view.TextViewFont) bindings[3],
            (com.fentenor.pupu.view.TextViewFont) bindings[1],
            (android.view.View) bindings[2],
            (ConstraintLayout) bindings[0]
        );
        // rootLayout is the superclass field filled from slot 0. Its tag is cleared, and this
        // binding is stored on the root view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set. It replaces the all-ones initial flag with 0x1 and
        // schedules the first rebind.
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
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
