/*
 * Binds a percent-frame root that wraps one included layout, which this class reaches as
 * tailBinding. The public constructor has mapBindings fill a two-slot array, with slot 0 for the
 * root frame and slot 1 for the included binding. The private constructor then hands slot 1 to the
 * superclass. No variables are bound here, so each method only keeps the flag word and passes
 * execute, pending and invalidate calls on to the included binding.
 */
package com.fentenor.pupu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.fentenor.pupu.R;

public class BinderExploreBinding extends CardTailHolderBinding  {

    @Nullable
    private static final IncludedLayouts includeMap =
            new IncludedLayouts(2);

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    static {
        // Registers the include under the root frame in slot 0. The layout named here is inflated
        // into slot 1, which the private constructor casts to FrameListBinding.
        includeMap.setIncludes(0, new String[]{"binder_explore"}, new int[]{1},
                new int[]{R.layout.binder_explore});
    }

    // views
    @NonNull
    private final PercentFrameLayout rootFrame;
    // runtime

    private long dirtyBits = -1;

    public BinderExploreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includeMap, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyBits = 0;
        }
        executeBindingsOn(tailBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
        }
        if (tailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is a nonzero flag word, so hasPendingBindings reports true until the next
            // executeBindings resets it to 0.
            dirtyBits = 2;
        }
        tailBinding.invalidateAll();
        requestRebind();
    }

    private BinderExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameListBinding) bindings[1]
            );
        this.rootFrame = (PercentFrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Comes last, after the superclass has received the included binding and the root tag is
        // set, because invalidateAll also calls into the included binding.
        invalidateAll();
    }
}
