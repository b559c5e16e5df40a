/*
 * Binds a card whose RelativeLayout root (slot 0) wraps a CardView, a title, a divider icon, a
 * content view and a FrameLayout at slot 1. That FrameLayout holds a card_info_layout include.
 * mapBindings fills seven slots: the root, the FrameLayout, the included binding at slot 2 (cast
 * to CardInfoBinding2) and four views found by id. The only work on a rebind is flushing the child
 * binding in footer. Invalidation and the pending check also pass through to that child.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class CardInfoBindingImpl extends CardItemBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // The first argument is the slot of the view that contains the include (the FrameLayout at
        // 1); the int array gives the slot where its binding is stored (2).
        INCLUDES.setIncludes(1, new String[]{"card_info_layout"}, new int[]{2}, new int[]{R.layout.card_info_layout});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.card_view, 3);
        VIEWS_BY_ID.put(R.id.title, 4);
        VIEWS_BY_ID.put(R.id.divide_icon, 5);
        VIEWS_BY_ID.put(R.id.content, 6);
    }

    private long dirtyFlags;

    public CardInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID));
    }

    private CardInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field for the include, so this binding's own flag is 2L. Slot 0, the
        // RelativeLayout root, goes to the superclass, so no extra root field is kept here.
        super(bindingComponent, root, 1
                , (CardInfoBinding2) bindings[2]
                , (FrameLayout) bindings[1]
                , (CardView) bindings[3]
                , (TextView) bindings[6]
                , (TextViewFont) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        // The tags on these superclass views were only needed so mapBindings could find them.
        this.container.setTag(null);
        this.content.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flushes the included layout's bindings right away; this binding has nothing of its own
        // to apply.
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Dirty state in the included layout counts as pending for this binding too.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the child first means the single rebind requested next covers both
        // bindings.
        this.footer.invalidateAll();
        this.requestRebind();
    }
}
