/*
 * Abstract base holding two text views, one for a title and one for a subtitle. The constructor
 * stores them after the base constructor and adds no nested bindings or rebind state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLineBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;


    protected TwoLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
