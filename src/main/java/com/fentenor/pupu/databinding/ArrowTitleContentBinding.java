/*
 * Connects an inflated layout holding a title, an arrow and a content view to the fields of
 * TitleArrowContentBinding. The public constructor walks the view tree once through mapBindings,
 * and the private one casts the found views into the superclass and requests a first bind. With no
 * binding expressions, the only state is dirtyFlags, which invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.TextViewFont;

public class ArrowTitleContentBinding extends TitleArrowContentBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the mapBindings array; slot 0 is the root, so the array
        // needs 4 entries.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.arrow, 2);
        viewsWithIds.put(R.id.content, 3);
    }
    public ArrowTitleContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ArrowTitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass order (arrow, content, title), so the slots are taken as
        // 2, 3, 1.
        super(bindingComponent, root, 0
            , (TextViewFont) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
