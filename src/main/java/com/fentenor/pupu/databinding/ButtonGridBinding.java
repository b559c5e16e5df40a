/*
 * Abstract base binding whose constructor takes a Button, a placeholder View, eleven TextViews and
 * two ImageViews in a fixed parameter order, and passes only the binding component, root and local
 * field count on to ViewDataBinding, declaring no view fields of its own.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonGridBinding extends ViewDataBinding {

    protected ButtonGridBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button button
        , android.view.View tabletPlaceholder
        , android.widget.TextView t6
        , android.widget.TextView t7
        , android.widget.TextView t8
        , android.widget.TextView t9
        , android.widget.TextView t10
        , android.widget.TextView t11
        , android.widget.TextView t12
        , android.widget.TextView t13
        , android.widget.TextView t14
        , android.widget.TextView t15
        , android.widget.ImageView t17
        , android.widget.ImageView t18
        , android.widget.TextView t19
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
