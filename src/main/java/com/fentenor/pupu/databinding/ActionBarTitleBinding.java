/*
 * Abstract data-binding base that holds one title text view, handed in by a concrete subclass's
 * constructor and kept as a final public field.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    protected ActionBarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
