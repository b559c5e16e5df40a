/*
 * Binds a ConstraintLayout root holding three TextViews found by id (cancel, align and save) and
 * hands them to TextPairBinding2. The public constructor lets mapBindings fill a four-slot array,
 * with the root at slot 0 and the ids at slots 1 to 3 as listed in VIEWS_BY_ID. The private
 * constructor then casts each slot to the type the superclass expects. There are no variables to
 * bind, so the binding's only state is one dirty flag: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class AlignSaveBindingImpl extends TextPairBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // Each value is an index into the bindings array; changing one means changing the matching
        // cast in the private constructor as well.
        VIEWS_BY_ID.put(R.id.cancel, 1);
        VIEWS_BY_ID.put(R.id.align, 2);
        VIEWS_BY_ID.put(R.id.save, 3);
    }

    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public AlignSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_BY_ID));
    }

    private AlignSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 2 (align) is cast to TextViewFont, and slots 1 and
        // 3 stay plain TextViews.
        super(bindingComponent, root, 0
                , (TextViewFont) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Every bit is set here, but invalidateAll at the end of the constructor replaces the
        // value with 1L.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view.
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
        // Schedules a pass that will call executeBindings.
        this.requestRebind();
    }
}
