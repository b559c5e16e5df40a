/*
 * Abstract base binding exposing a TextViewFont title and a TextView subtitle as public fields;
 * its constructor also takes a divider view first in parameter order, which subclasses must pass
 * in that position.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont title;
    @NonNull
    public final android.widget.TextView subtitle;

    protected TitleBinding2(Object bindingComponent, View root, int localFieldCount
        , android.view.View divider
        , com.fentenor.pupu.view.TextViewFont title
        , android.widget.TextView subtitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

}
