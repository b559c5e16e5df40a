/*
 * Binds a navigation list screen whose root includes two layouts, an action-bar title and a
 * no-premium mask. Alongside them are back and add buttons, an empty-message hint, a list and a
 * go-back image. The dirty mask is shared under a lock on this. invalidateAll, hasPendingBindings
 * and executeBindings each also act on footerInclude and noPremium, so both included layouts are
 * marked, checked and bound along with this one.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PackageNavigationBindingImpl extends RecyclerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Index 0, the root, holds both includes. Their bindings land at indexes 1 and 2 of the
        // nine-slot array, and those are the values cast below to ActionBarTitleBinding and
        // NoPremiumMaskBinding.
        sIncludes.setIncludes(0,
            new String[] {"actionbar_title", "include_no_premium_mask"},
            new int[] {1, 2},
            new int[] {R.layout.actionbar_title, R.layout.include_no_premium_mask});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.package_navigation, 3);
        sViewsWithIds.put(R.id.bottom_bt_back, 4);
        sViewsWithIds.put(R.id.bottom_bt_add, 5);
        sViewsWithIds.put(R.id.empty_message_hint, 6);
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.go_back_button, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public PackageNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PackageNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the superclass in its parameter order: slot 5 (bottom_bt_add) first, slot 4
        // (bottom_bt_back) second, then the hint, the image and the list.
        super(bindingComponent, root, 2
            , (com.fentenor.pupu.view.TextViewFont) bindings[5]
            , (com.fentenor.pupu.view.TextViewFont) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fentenor.pupu.databinding.ActionBarTitleBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.fentenor.pupu.databinding.NoPremiumMaskBinding) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the includes in turn and returns true at the first one with pending work. It
        // returns false only when the mask is 0 and neither include has any pending work.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (noPremium.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is nonzero, so work stays pending until executeBindings resets the mask.
            mDirtyFlags = 0x4L;
        }
        footerInclude.invalidateAll();
        noPremium.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(footerInclude);
        ViewDataBinding.executeBindingsOn(noPremium);
    }
}
