/*
 * Binding for a card whose LinearLayout holds one included layout plus two TextViews found by id.
 * The constructor maps five slots and gives the include's child binding and the two text views to
 * OwnerInfoBinding. It then clears the tags on the root and the LinearLayout and schedules a first
 * pass. Each pass clears this binding's dirty flag and then runs the child through
 * executeBindingsOn. invalidateAll and hasPendingBindings likewise reach down to ownerInfo.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds binder_dossier_card_item.xml into the views of OwnerInfoBinding.
 */
public class OwnerCardBindingImpl extends OwnerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root's LinearLayout, slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 receives the binding of card_item_owner_info, which is cast to
        // CardItemOwnerInfoBinding below. IncludedLayouts is sized 5 to match the slot count given
        // to mapBindings.
        sIncludes.setIncludes(4, new String[] {"card_item_owner_info"}, new int[] {1}, new int[] {R.layout.card_item_owner_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.time_text, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public OwnerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OwnerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.databinding.CardItemOwnerInfoBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        ((android.widget.LinearLayout) bindings[4]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(ownerInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ownerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        ownerInfo.invalidateAll();
        requestRebind();
    }
}
