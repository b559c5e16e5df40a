/*
 * Holds its layout's RecyclerView as the only public field, set once in the constructor. The empty
 * View and the empty label TextView come before it among the arguments, so a subclass must pass
 * them in that order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View empty,
        TextView emptyLabel,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
