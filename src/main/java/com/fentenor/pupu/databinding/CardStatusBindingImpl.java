/*
 * Binds a card whose inner PercentRelativeLayout includes the card_item_owner_info layout as a
 * child binding named header, beside an image, a description and a status text. The only state is
 * one dirty mask guarded by this. invalidateAll, hasPendingBindings and executeBindings each also
 * forward to header, so the included layout is marked, checked and bound together with this one.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;

public class CardStatusBindingImpl extends IncludeImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 1, the PercentRelativeLayout, holds the include, and its binding is stored at
        // index 2 of the six-slot array. That is why the superclass receives bindings[2] as an
        // ImageCaptionBinding.
        sIncludes.setIncludes(1,
            new String[] {"card_item_owner_info", },
            new int[] {2, },
            new int[] {R.layout.card_item_owner_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.des, 4);
        sViewsWithIds.put(R.id.card_status, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final PercentRelativeLayout percentLayout;

    public CardStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fentenor.pupu.databinding.ImageCaptionBinding) bindings[2]
            , (com.fentenor.pupu.view.TextViewFont) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.fentenor.pupu.view.FrescoImageView) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.percentLayout = (PercentRelativeLayout) bindings[1];
        this.percentLayout.setTag(null);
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
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks this binding dirty; any nonzero value makes hasPendingBindings true until
            // executeBindings resets the mask to 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidating header as well keeps the included layout in step with this one.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs header's pending bindings right away, after this binding's own mask has been
        // cleared.
        ViewDataBinding.executeBindingsOn(header);
    }
}
