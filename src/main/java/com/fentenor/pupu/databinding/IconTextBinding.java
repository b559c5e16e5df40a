/*
 * Abstract base binding exposing a label TextView, an icon ImageView and a value TextView as
 * public fields, assigned from constructor arguments in that order after ViewDataBinding records
 * the root and local field count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView value;

    protected IconTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView label
        , android.widget.ImageView icon
        , android.widget.TextView value
        ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
        this.value = value;
    }

}
