/*
 * Connects an inflated header layout (header and intro texts plus a seal image in a
 * ConstraintLayout) to the fields of HeaderIntroBinding. The public constructor maps the tree once
 * into a 4-slot array. The private one hands slots 1 to 3 to the superclass in id order, clears
 * the root's tag, records this binding on the root and calls invalidateAll. No expressions are
 * bound, so the bind cycle only sets and clears dirtyFlags.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.R;

public class HeaderSealBinding extends HeaderIntroBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Initial -1 sets all bits, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.intro, 2);
        viewsWithIds.put(R.id.seal, 3);
    }
    public HeaderSealBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private HeaderSealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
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
                // 1 marks the whole binding dirty; requestRebind then schedules executeBindings,
                // which resets it to 0.
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
