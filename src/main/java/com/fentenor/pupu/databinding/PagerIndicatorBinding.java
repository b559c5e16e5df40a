/*
 * Holds the pager indicator view and its RecyclerView from the pager indicator layout, each
 * assigned once in the constructor. The constructor also takes a CirleView point view as its last
 * argument, so a subclass must pass all three in order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.walnutlabs.android.CirleView;

public abstract class PagerIndicatorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final PagerIndicator pagerIndicator;
    @NonNull
    public final RecyclerView pagerRecyclerView;

    protected PagerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PagerIndicator pagerIndicator,
        RecyclerView pagerRecyclerView,
        CirleView pointView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerIndicator = pagerIndicator;
        this.pagerRecyclerView = pagerRecyclerView;
    }
}
