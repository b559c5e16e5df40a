/*
 * Abstract binding base keeping the search bar's single text view as a final public field,
 * supplied by the concrete subclass's constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView searchContent;
    protected SearchBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView searchContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchContent = searchContent;
    }
}
