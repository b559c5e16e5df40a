/*
 * Binds a vertical card item. A FrameLayout at slot 0 wraps a PercentRelativeLayout at slot 1,
 * which holds a card_item_owner_info include, a CardView, a title, a VerticalTextView description
 * and a status view. CardVerticalTextBinding receives the included binding from slot 2 and the
 * four views found by id from slots 3 to 6. This class keeps the two layouts only to clear their
 * tags. Each of the three overrides handles the local flag and then forwards to the child binding
 * in profileInfo, so the included layout is invalidated, checked and flushed along with this one.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;
import com.fentenor.pupu.view.verticalText.VerticalTextView;

public class VerticalCardItemBindingImpl extends CardVerticalTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        // The include's parent is the view at slot 1, and its binding is stored at slot 2, which
        // the constructor casts to CardItemOwnerInfoBinding.
        INCLUDES.setIncludes(1, new String[]{"card_item_owner_info"}, new int[]{2}, new int[]{R.layout.card_item_owner_info});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.card_view, 3);
        VIEWS_BY_ID.put(R.id.title, 4);
        VIEWS_BY_ID.put(R.id.des, 5);
        VIEWS_BY_ID.put(R.id.card_status, 6);
    }

    private long dirtyFlags;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final PercentRelativeLayout rootLayout;

    public VerticalCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the two layouts, the included binding and four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_BY_ID));
    }

    private VerticalCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field for the include, so this binding's own invalidate flag is 2L. Slot 5
        // (des) is cast to VerticalTextView rather than a plain TextView.
        super(bindingComponent, root, 1
                , (CardItemOwnerInfoBinding) bindings[2]
                , (TextViewFont) bindings[6]
                , (CardView) bindings[3]
                , (VerticalTextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.dirtyFlags = -1L;
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        // This field holds the inner layout at slot 1, not the outermost view mapped from root,
        // which is the FrameLayout at slot 0.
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
        // Flushes the included layout at once; this binding applies nothing itself.
        ViewDataBinding.executeBindingsOn(this.profileInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding.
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
        // The child is invalidated before requestRebind so the scheduled pass refreshes both
        // bindings.
        this.profileInfo.invalidateAll();
        this.requestRebind();
    }
}
