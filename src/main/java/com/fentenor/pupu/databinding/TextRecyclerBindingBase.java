/*
 * Abstract holder that exposes a TextViewFont, a RecyclerView and a TextView as public final
 * fields. A subclass's constructor supplies them from its mapped slots and passes localFieldCount
 * to ViewDataBinding, which counts the observable fields it tracks.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by CloseRecyclerBinding and its kin.
 */
public abstract class TextRecyclerBindingBase extends ViewDataBinding {

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont closeIcon;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView title;

    protected TextRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.TextViewFont closeIcon
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
