/*
 * Binding base for a layout with a FrescoImageView and a TextView; the protected constructor
 * forwards the binding component, root and field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class FrescoTextBinding extends ViewDataBinding {

    protected FrescoTextBinding(Object bindingComponent, View root, int localFieldCount
            , FrescoImageView imageView
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
