/*
 * Concrete binding for a card page rooted at a PassportPageContainerView. mapBindings fills an
 * eight-slot array, including a nested binding inflated from passport_card_tail, and the private
 * constructor casts the slots into SheetBinding's fields. The invalidate, pending and execute
 * methods each act on this binding's flag and then pass on to footerInclude.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.PassportPageContainerView;

public class PassportCardBinding2 extends SheetBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // The include lives in the view at slot 2, and its binding goes to slot 4, which the
        // constructor casts to PassportCardTailBinding. The capacity 8 matches the eight slots.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2, new String[]{"passport_card_tail"}, new int[]{4}, new int[]{R.layout.passport_card_tail});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.passport_shadow, 3);
        viewIdMap.put(R.id.image, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.content, 7);
    }

    // views
    @NonNull
    private final PassportPageContainerView rootContainer;

    public PassportCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private PassportCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, and invalidateAll sets 0x2, which is 1 shifted left by
        // that count. Other bindings with count 0 use 0x1.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[7]
                , (com.fentenor.pupu.view.FrescoImageView) bindings[5]
                , (android.view.View) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (com.fentenor.pupu.databinding.PassportCardTailBinding) bindings[4]
        );
        this.rootContainer = (PassportPageContainerView) bindings[0];
        // The root and the two SheetBinding layouts have their tags cleared once mapped, and then
        // setRootTag ties this binding to root.
        this.rootContainer.setTag(null);
        this.actionLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and then invalidating footerInclude makes the next rebind refresh
            // both this binding and the nested one.
            mDirtyFlags = 0x2L;
        }
        footerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when footerInclude still has work, even if this binding's own flag is 0.
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared before footerInclude executes, so anything that marks this
        // binding dirty during that run is kept for the next pass.
        executeBindingsOn(footerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
