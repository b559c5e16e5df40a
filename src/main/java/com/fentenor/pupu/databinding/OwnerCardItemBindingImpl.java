/*
 * Binds an owner card item. A FrameLayout at slot 0 wraps a PercentRelativeLayout at slot 1, which
 * holds a card_item_owner_info include plus image, title, description and status views.
 * ItemHeaderBinding receives the included binding from slot 2 and the four views found by id. This
 * class keeps the two layouts only to clear their tags. Rebind, invalidation and the pending check
 * each handle the local flag and then forward to the child binding in profileInfo.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public class OwnerCardItemBindingImpl extends ItemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include lives inside slot 1, the PercentRelativeLayout, and its binding is stored at
        // slot 2.
        INCLUDES.setIncludes(1, new String[]{"card_item_owner_info"}, new int[]{2}, new int[]{R.layout.card_item_owner_info});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.image, 3);
        VIEWS_BY_ID.put(R.id.title, 4);
        VIEWS_BY_ID.put(R.id.des, 5);
        VIEWS_BY_ID.put(R.id.card_status, 6);
    }

    private long dirtyFlags;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final PercentRelativeLayout rootLayout;

    public OwnerCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the two layouts, the included binding and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID));
    }

    private OwnerCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field for the include, so this binding's own flag is 2L.
        super(bindingComponent, root, 1
                , (CardItemOwnerInfoBinding) bindings[2]
                , (TextViewFont) bindings[6]
                , (TextView) bindings[5]
                , (FrescoImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        // Despite its name, this field holds the inner layout at slot 1. The outermost view mapped
        // from root is the FrameLayout at slot 0.
        this.rootLayout = (PercentRelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flushes the included layout immediately, since this binding has no expressions of its
        // own.
        ViewDataBinding.executeBindingsOn(this.profileInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A dirty included layout makes the parent report pending work even when the local flag is
        // clear.
        if (this.profileInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The child is invalidated before the rebind request so that the single pass refreshes
        // both.
        this.profileInfo.invalidateAll();
        this.requestRebind();
    }
}
