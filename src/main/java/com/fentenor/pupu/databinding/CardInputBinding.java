/*
 * Binds a layout whose FrameLayout root wraps a scroll-filter view, a card, a title field,
 * vertical content text and a content input, on top of NestedScrollBinding. mapBindings gathers
 * the views into a six-slot array, and the private constructor casts and forwards them. A single
 * dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which evaluates no expressions.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CardInputBinding extends NestedScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Five ids fill slots 1 to 5 and the root fills slot 0, which is why mapBindings is asked
        // for 6 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.root, 1);
        VIEW_IDS.put(R.id.cardview, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.content, 4);
        VIEW_IDS.put(R.id.content_input, 5);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CardInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private CardInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 2, the card, comes
        // first, and slot 1, R.id.root, is passed as the NestedScrollFilterView.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.fentenor.pupu.view.verticalText.VerticalTextView) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (com.fentenor.pupu.view.NestedScrollFilterView) bindings[1]
                , (android.widget.EditText) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
