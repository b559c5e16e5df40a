/*
 * Abstract base keeping non-null references to six views of one layout: five TextViews and a
 * LinearLayout. A concrete subclass maps the views and passes them by position to the protected
 * constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores each field.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by EmptyStateBinding2 and its kin.
 */
public abstract class PassportErrorMessageBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView actionAnswer;

    @NonNull
    public final android.widget.TextView applyNotPass;

    @NonNull
    public final android.widget.LinearLayout containerEmptyMe;

    @NonNull
    public final android.widget.TextView emptyMe;

    @NonNull
    public final android.widget.TextView emptyOther;

    @NonNull
    public final android.widget.TextView statusMiss;

    protected PassportErrorMessageBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView actionAnswer
            , android.widget.TextView applyNotPass
            , android.widget.LinearLayout containerEmptyMe
            , android.widget.TextView emptyMe
            , android.widget.TextView emptyOther
            , android.widget.TextView statusMiss
    ) {
        // Five parameters share the TextView type, so a reordered argument list still compiles and
        // swaps the fields silently.
        super(bindingComponent, root, localFieldCount);
        this.actionAnswer = actionAnswer;
        this.applyNotPass = applyNotPass;
        this.containerEmptyMe = containerEmptyMe;
        this.emptyMe = emptyMe;
        this.emptyOther = emptyOther;
        this.statusMiss = statusMiss;
    }
}
