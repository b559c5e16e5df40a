/*
 * Binds a LinearLayout root holding three TextViews found by id: positiveCard, invertedCard and
 * cancle. They are passed to TextTripleBinding. mapBindings fills four slots with the root first.
 * With nothing to bind, the overrides only set, clear and test one dirty flag.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class PositiveInvertedBindingImpl extends TextTripleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.positiveCard, 1);
        VIEWS_BY_ID.put(R.id.invertedCard, 2);
        // The superclass constructor receives slot 3 first, then 2, then 1, so its argument order
        // is the reverse of the slot order.
        VIEWS_BY_ID.put(R.id.cancle, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    public PositiveInvertedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    private PositiveInvertedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // All bits are set; invalidateAll below replaces the value with 1L.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root, then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that calls executeBindings, which only clears the flag again.
        this.requestRebind();
    }
}
