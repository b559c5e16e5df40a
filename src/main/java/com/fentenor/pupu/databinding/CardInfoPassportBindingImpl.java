/*
 * Binds a card list item with two includes. card_info_layout sits inside the FrameLayout at slot 1
 * and passort_error_message_layout inside the FrameLayout at slot 2; their bindings are stored at
 * slots 3 and 4. The FrameLayout root at slot 0, both child bindings and four views found by id
 * (slots 5 to 8) go to CardListItemBinding. All three overrides handle both children, cardFooter
 * first and then bottomBar, so a rebind, an invalidation or a pending check covers the whole tree.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class CardInfoPassportBindingImpl extends CardListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // Each call maps one include: the first argument is the slot of its parent view, and the
        // int array gives the slot that receives its binding.
        INCLUDES.setIncludes(1, new String[]{"card_info_layout"}, new int[]{3}, new int[]{R.layout.card_info_layout});
        INCLUDES.setIncludes(2, new String[]{"passort_error_message_layout"}, new int[]{4}, new int[]{R.layout.passort_error_message_layout});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.card_view, 5);
        VIEWS_BY_ID.put(R.id.title, 6);
        VIEWS_BY_ID.put(R.id.content, 7);
        VIEWS_BY_ID.put(R.id.title2, 8);
    }

    private long dirtyFlags;
    @NonNull
    private final FrameLayout frameContainer;

    public CardInfoPassportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, two container FrameLayouts, two included bindings and the four
        // ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_BY_ID));
    }

    private CardInfoPassportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, one per include. This binding's own invalidate flag therefore moves
        // up to 4L.
        super(bindingComponent, root, 2
                , (CardInfoBinding2) bindings[3]
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[0]
                , (PassportErrorMessageBinding) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        this.dirtyFlags = -1L;
        this.frame.setTag(null);
        // Slot 2 is not passed to the superclass; it is held here so its tag can be cleared.
        this.frameContainer = (FrameLayout) bindings[2];
        this.frameContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.cardFooter);
        // Both children are flushed in the same pass, so each included layout is current when this
        // method returns.
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The method returns true as soon as any level is dirty: first this binding, then
        // cardFooter, then bottomBar.
        if (this.cardFooter.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4L is the flag above the bits reserved for the two observed fields.
            this.dirtyFlags = 4L;
        }
        this.cardFooter.invalidateAll();
        // Both children are invalidated before the rebind request, so the one scheduled pass
        // reaches each of them.
        this.bottomBar.invalidateAll();
        this.requestRebind();
    }
}
