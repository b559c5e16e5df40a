/*
 * Base binding for a layout with a RecyclerView list and a tip TextView. It adds no fields and
 * leaves all state to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLabelBinding extends ViewDataBinding {

    protected RecyclerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list,
        TextView tip) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
