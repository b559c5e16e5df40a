/*
 * Binds a ConstraintLayout root with a guideline and three texts found by id, with no included
 * layouts. mapBindings fills five slots: slot 0 holds the root and slots 1 to 4 come from the id
 * table. The private constructor passes them to the superclass and then requests a first rebind.
 * The flag word starts at -1, so the binding reports pending work even before invalidateAll sets
 * it to 1; executeBindings only clears it.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.fentenor.pupu.R;

public class HeaderTextBinding extends ThreeTextBinding2  {

    @Nullable
    private static final IncludedLayouts includeMap = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.guide, 1);
        viewIdMap.put(R.id.text, 2);
        viewIdMap.put(R.id.text_side, 3);
        viewIdMap.put(R.id.header, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime

    private long dirtyBits = -1;

    public HeaderTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includeMap, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyBits = 1;
        }
        requestRebind();
    }

    private HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass, not the slot order: header from slot 4 comes
        // second and text from slot 2 comes third.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
