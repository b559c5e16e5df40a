/*
 * Holds left and right TextViewFont views as final fields. The constructor takes the two texts
 * before two Guideline parameters, so a subclass must pass them in that order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextViewFont leftText;
    @NonNull
    public final TextViewFont rightText;
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextViewFont leftText, TextViewFont rightText, Guideline middle, Guideline guidelineEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
