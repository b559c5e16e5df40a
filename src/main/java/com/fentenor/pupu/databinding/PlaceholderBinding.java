/*
 * Abstract base binding whose constructor takes two indicator views and an empty-state TextView
 * but passes only the binding component, root and local field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    protected PlaceholderBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View indicator1
        , android.view.View indicator2
        , android.widget.TextView emptyText
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
