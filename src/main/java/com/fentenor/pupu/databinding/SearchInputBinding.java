/*
 * Abstract base binding exposing an included TextPairBinding2 toolbar and an EditText input; the
 * constructor registers the toolbar as contained in this binding and also takes a status bar
 * placeholder view.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.databinding.TextPairBinding2 toolbar;
    @NonNull
    public final android.widget.EditText input;

    protected SearchInputBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.databinding.TextPairBinding2 toolbar
        , android.view.View statusBarPlaceholder
        , android.widget.EditText input
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // Routes the toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        this.input = input;
    }

}
