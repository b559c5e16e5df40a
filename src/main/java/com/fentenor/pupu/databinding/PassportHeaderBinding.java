package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the passport header; the layout has no views the code names.
 */
public abstract class PassportHeaderBinding extends ViewDataBinding {

    protected PassportHeaderBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
