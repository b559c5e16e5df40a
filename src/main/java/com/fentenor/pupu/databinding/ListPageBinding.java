/*
 * Abstract base exposing a list page's progress bar, container, empty-state text, search input and
 * RecyclerView as public final fields. Subclasses supply the views, and the constructor stores
 * them after the base constructor runs. It registers no nested bindings, so this class holds no
 * rebind state or flags of its own and only passes the local field count up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPageBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView recyclerView;


    protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress, RelativeLayout barLayout, FrameLayout container, TextView emptyText
        , EditText searchInput, ImageView searchIcon, RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.container = container;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
    }
}
