/*
 * Binds a card layout into ProfileHeaderBinding. mapBindings fills a five-slot array in which slot
 * 1 holds the nested binding of the included owner-info layout, and slots 2 to 4 hold two text
 * views and an avatar image found by tag. Each bind method first handles this binding's dirty flag
 * under the instance lock and then passes on to toolbar. As a result, pending work in the nested
 * binding counts as pending here, and a full invalidation reaches both.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

/**
 * Binds binder_common_passport_card_item.xml into the views of ProfileHeaderBinding.
 */
public class CardOwnerInfoBinding extends ProfileHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are children of the root, slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Marks the include as sitting under slot 0, taking slot 1 and inflated from
        // card_item_owner_info; the array size 5 matches the mapBindings count below.
        sIncludes.setIncludes(0, new String[] {"card_item_owner_info"}, new int[] {1}, new int[] {R.layout.card_item_owner_info});
        // Views without an id in R are found by their binding_N tag.
        sViewsWithIds = new SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    private long mDirtyFlags = -1L;

    public CardOwnerInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardOwnerInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.fentenor.pupu.databinding.CardItemOwnerInfoBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.tvHeaderSubtitle.setTag(null);
        this.ivHeaderAvatar.setTag(null);
        this.tvHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so the nested binding's own locking never runs while this one
        // is held.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
}
