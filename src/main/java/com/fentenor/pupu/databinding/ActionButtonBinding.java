/*
 * Binding base for a layout holding a button: the constructor passes the binding component, root
 * and local field count to ViewDataBinding and keeps the Button in a public field that callers
 * read directly.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button actionButton;

    protected ActionButtonBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button actionButton
        , android.widget.ImageView arrow
        , android.widget.TextView passportTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}
