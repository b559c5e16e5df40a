package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the common bottom action bar; the layout has no views the code names.
 */
public abstract class ActionBarCommonBottomBinding extends ViewDataBinding {

    protected ActionBarCommonBottomBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
