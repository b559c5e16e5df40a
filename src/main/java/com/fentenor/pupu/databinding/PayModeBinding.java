/*
 * Concrete binding for a payment-mode screen with a FrameLayout root, a list, two selectable mode
 * rows and a feedback text. mapBindings fills eleven slots, and the private constructor casts them
 * into PayModeLayoutBinding's fields. A dirty-flag field records pending rebinds. executeBindings
 * evaluates nothing and only clears that flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PayModeBinding extends PayModeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The table covers slots 2 to 10, and slot 0 is the root. Slot 1 has no id entry here;
        // mapBindings fills it from the view's binding tag, and the constructor reads it as a
        // LinearLayout.
        viewsWithIds.put(R.id.app_bar, 2);
        viewsWithIds.put(R.id.list, 3);
        viewsWithIds.put(R.id.pay_mode1_layout, 4);
        viewsWithIds.put(R.id.pay_mode1, 5);
        viewsWithIds.put(R.id.pay_mode1_selected, 6);
        viewsWithIds.put(R.id.pay_mode2_layout, 7);
        viewsWithIds.put(R.id.pay_mode2, 8);
        viewsWithIds.put(R.id.pay_mode2_selected, 9);
        viewsWithIds.put(R.id.feedback, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PayModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    private PayModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order. For example, slot 4 (pay_mode1_layout) becomes
        // payModeLayout2, while slot 1 becomes payModeLayout1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.fentenor.pupu.view.TextViewFont) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.fentenor.pupu.view.TextViewFont) bindings[9]
            );
        // Clears the tag on the slot-1 view once mapping is done, as the next lines also do for
        // the root.
        this.payModeLayout1.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    private long mDirtyFlags = 0xffffffffffffffffL;

}
