/*
 * Connects an inflated row with a selection icon, a title and a brief text to TitleBriefBinding.
 * The public constructor maps the tree once into a 4-slot array. The private one casts the slots
 * into the superclass, clears the root's tag, stores this binding on the root and schedules a
 * first bind. Because no expressions are bound, dirtyFlags is the only state.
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

public class IconSelectedBinding extends TitleBriefBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.icon_selected, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.brief, 3);
    }
    public IconSelectedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private IconSelectedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is (brief, iconSelected, title), so the slots from viewsWithIds are
        // taken as 3, 1, 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextViewFont) bindings[1]
            , (TextView) bindings[2]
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
        // Any nonzero value, here 1, makes hasPendingBindings return true until executeBindings
        // runs.
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
