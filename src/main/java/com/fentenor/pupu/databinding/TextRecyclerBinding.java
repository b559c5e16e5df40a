/*
 * Exposes a font text view and a recycler list as public final fields for a subclass. The subclass
 * passes the layout's views to the constructor by position, with the two line views between these
 * two.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TextRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextViewFont nameFont;

    @NonNull
    public final RecyclerView recycler;

    protected TextRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewFont nameFont, View line, View line2, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameFont = nameFont;
        this.recycler = recycler;
    }
}
