/*
 * Gives code typed access to four TextViews of one layout, textA to textD; a concrete subclass
 * passes the cast views in that order, and the constructor stores each in the field of the same
 * name once ViewDataBinding is set up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    protected FourTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textA
            , TextView textB
            , TextView textC
            , TextView textD
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }
}
