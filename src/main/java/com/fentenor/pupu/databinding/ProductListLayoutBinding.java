/*
 * Abstract binding base for a product list. It takes a bar, two text views, a divider and a
 * RecyclerView in positional order and keeps the two texts and the list as public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView copyText;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TextView emptyText;
    protected ProductListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bar, TextView copyText, View divider, RecyclerView itemList
        , TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyText = copyText;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
