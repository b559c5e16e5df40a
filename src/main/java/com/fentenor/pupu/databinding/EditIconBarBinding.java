/*
 * Concrete binding for the edit icon bar layout. The public constructor has mapBindings walk the
 * inflated tree into a seven-slot array using viewIdMap, and the private one casts those slots
 * into the base fields. invalidateAll, hasPendingBindings and executeBindings share one dirty flag
 * that only marks whether a rebind is pending, since executeBindings sets no view values.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class EditIconBarBinding extends EditIconBarBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the highest slot, 6, needs the array size 7.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.close_icon, 1);
        viewIdMap.put(R.id.edit_icon_container, 2);
        viewIdMap.put(R.id.edit_icon, 3);
        viewIdMap.put(R.id.cancel_icon, 4);
        viewIdMap.put(R.id.title, 5);
        viewIdMap.put(R.id.recycler_view, 6);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public EditIconBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private EditIconBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.fentenor.pupu.view.TextViewFont) bindings[4]
                , (com.fentenor.pupu.view.TextViewFont) bindings[1]
                , (com.fentenor.pupu.view.TextViewFont) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared, and setRootTag records this
        // binding on root so it can be found from that view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags starts with every bit set, because the field initializer runs after super
        // returns. This call narrows it to 0x1, and the lock keeps the 64-bit write from being
        // seen half-done.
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
        // Only the flag is cleared, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
