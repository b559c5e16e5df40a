/*
 * Binding base that takes a TextView but exposes no view field. It only forwards the binding
 * component, root and local field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding2 extends ViewDataBinding {

    protected SimpleTextBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
