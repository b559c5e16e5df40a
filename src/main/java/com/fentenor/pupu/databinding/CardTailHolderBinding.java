/*
 * Binding base whose only view field is a nested FrameListBinding. The constructor stores it and
 * registers it as a contained binding, so its rebind requests run through this holder.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardTailHolderBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrameListBinding tailBinding;

    protected CardTailHolderBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.databinding.FrameListBinding tailBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tailBinding = tailBinding;
        setContainedBinding(this.tailBinding);
    }
}
