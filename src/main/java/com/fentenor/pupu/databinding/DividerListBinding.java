/*
 * Holds the views of a list screen as public final fields set once by a subclass constructor.
 * These are two recycler views, an empty view, a divider, a bottom view and the nested binding of
 * an included toolbar.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by ExploreBinding and its kin.
 */
public abstract class DividerListBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final com.fentenor.pupu.view.DividerView dividerView;

    /**
     * A nested binding rather than a view; the constructor links it to this binding.
     */
    @NonNull
    public final com.fentenor.pupu.databinding.ActionButtonBinding toolbarBinding;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondListView;

    @NonNull
    public final android.view.View bottomView;

    protected DividerListBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyView
            , androidx.recyclerview.widget.RecyclerView listView
            , com.fentenor.pupu.view.DividerView dividerView
            , com.fentenor.pupu.databinding.ActionButtonBinding toolbarBinding
            , androidx.recyclerview.widget.RecyclerView secondListView
            , android.view.View bottomView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.dividerView = dividerView;
        this.toolbarBinding = toolbarBinding;
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding; the call must come after the field is assigned.
        setContainedBinding(this.toolbarBinding);
        this.secondListView = secondListView;
        this.bottomView = bottomView;
    }
}
