/*
 * Holds typed references to a layout's LinearLayout container and a TextView; a concrete subclass
 * casts the mapped views and passes them, container first, through the protected constructor to be
 * stored.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textView;

    protected LinearTextBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
