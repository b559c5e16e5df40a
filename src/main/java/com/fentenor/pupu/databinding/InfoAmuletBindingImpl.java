/*
 * Builds a TitleBinding2 from an inflated view. mapBindings puts the root in slot 0 and the bg,
 * close and text views in slots 1 to 3, and the private constructor casts them in that order to
 * the superclass. The binding has no variables, so its rebind cycle only sets, reports and clears
 * a dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class InfoAmuletBindingImpl extends TitleBinding2  {

    // @formatter:off
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeIds;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        includeIds = null;
        // Four slots are used: slot 0 for the root plus these three ids, hence the size of 4
        // passed to mapBindings.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.bg, 1);
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.text, 3);
    }
    // @formatter:on
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public InfoAmuletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeIds, viewIdMap));
    }

    private InfoAmuletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.view.View) bindings[1],
            (com.fentenor.pupu.view.TextViewFont) bindings[2],
            (android.widget.TextView) bindings[3]
        );
        // The root is kept in this class rather than passed up. Its tag is cleared, and this
        // binding is stored on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flag to 0x1 and schedules the first rebind.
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
