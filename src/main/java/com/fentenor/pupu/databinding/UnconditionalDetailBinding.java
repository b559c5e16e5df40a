/*
 * Concrete binding for the detail card layout. The root ConstraintLayout at slot 0 includes two
 * layouts whose bindings land in slots 1 and 2, and twelve id-mapped views fill slots 3 to 14. The
 * private constructor casts all fifteen slots into the base class. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flag and then on both nested
 * bindings, detailBar first.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class UnconditionalDetailBinding extends UnconditionalDetailBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includes = new ViewDataBinding.IncludedLayouts(15);
        // Both includes hang off slot 0, the root. The parallel arrays pair
        // include_unconditional_detail_bar with slot 1 and dialog_unconditional_input with slot 2,
        // so the name, slot and layout entries must stay in the same order.
        includes.setIncludes(0, new String[]{"include_unconditional_detail_bar", "dialog_unconditional_input"}, new int[]{1, 2}, new int[]{R.layout.include_unconditional_detail_bar, R.layout.dialog_unconditional_input});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bg, 3);
        viewIdMap.put(R.id.card, 4);
        viewIdMap.put(R.id.image, 5);
        viewIdMap.put(R.id.top, 6);
        viewIdMap.put(R.id.bottom, 7);
        viewIdMap.put(R.id.start, 8);
        viewIdMap.put(R.id.end, 9);
        viewIdMap.put(R.id.show_input_click, 10);
        viewIdMap.put(R.id.show_input, 11);
        viewIdMap.put(R.id.show_input_empty, 12);
        viewIdMap.put(R.id.text, 13);
        viewIdMap.put(R.id.seal, 14);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public UnconditionalDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }

    private UnconditionalDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With two local fields, invalidateAll uses 1 shifted left by 2, which is 0x4. The casts
        // follow the base parameter order rather than slot order: for example, slot 7 becomes
        // bottomGuideline and slot 6 becomes topGuideline.
        super(bindingComponent, root, 2
                , (com.fentenor.pupu.databinding.BottomBarBindingBase) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (com.fentenor.pupu.view.FrescoImageView) bindings[5]
                , (com.fentenor.pupu.databinding.TouchBinding) bindings[2]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty and then invalidates both nested bindings, so the next
            // rebind refreshes all three.
            mDirtyFlags = 0x4L;
        }
        detailBar.invalidateAll();
        inputBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either nested binding still has work, even if this binding's own
        // flag is 0.
        if (detailBar.hasPendingBindings()) {
            return true;
        }
        if (inputBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own flag is cleared first, and then each nested binding's pending work runs through
        // executeBindingsOn, the detail bar before the input bar.
        executeBindingsOn(detailBar);
        executeBindingsOn(inputBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
