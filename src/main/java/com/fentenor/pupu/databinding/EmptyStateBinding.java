/*
 * Concrete binding for an empty-state screen whose ConstraintLayout root includes two nested
 * layouts, a title bar and a navigation bar, besides its own views. The static tables tell
 * mapBindings which slots hold included bindings and which hold id-mapped views. The private
 * constructor casts the nine slots into the parent's fields. invalidateAll, hasPendingBindings and
 * executeBindings each forward to both included bindings, so the children are invalidated, checked
 * and bound through this parent.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class EmptyStateBinding extends EmptyStateLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Nine slots in all: slot 0 is the root, slots 1 and 2 are the title and navigation
        // layouts included on slot 0, and slots 3 to 8 come from the id table below.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
            0, new String[] {"actionbar_title", "actionbar_navigation"}, new int[] {1, 2}, new int[] {com.fentenor.pupu.R.layout.actionbar_title, com.fentenor.pupu.R.layout.actionbar_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bg_image, 3);
        viewsWithIds.put(R.id.list, 4);
        viewsWithIds.put(R.id.guide_empty_image, 5);
        viewsWithIds.put(R.id.iv_empty_hint, 6);
        viewsWithIds.put(R.id.tv_empty_hint, 7);
        viewsWithIds.put(R.id.go_back_button, 8);
    }

    public EmptyStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 (go_back_button) is passed as the parent's emptyImage and slot 4 (list) as
        // itemList. Parameter position, not slot number, decides each field.
        super(bindingComponent, root, 2
            , (com.fentenor.pupu.databinding.TextGridBinding) bindings[2]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.fentenor.pupu.databinding.ActionBarTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 rather than the 0x1 used by the single-layout bindings. Any nonzero
                // value makes hasPendingBindings report true.
                mDirtyFlags = 0x4L;
        }
        actionBarTitle.invalidateAll();
        actionBarNavigation.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarTitle.hasPendingBindings()) {
            return true;
        }
        if (actionBarNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBarTitle);
        executeBindingsOn(actionBarNavigation);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
}
