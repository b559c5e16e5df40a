/*
 * Abstract base binding exposing a TextViewFont title and a TextView badge as public fields,
 * assigned from the constructor after ViewDataBinding records the root and local field count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBadgeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont title;
    @NonNull
    public final android.widget.TextView badge;

    protected TextBadgeBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.TextViewFont title
        , android.widget.TextView badge
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.badge = badge;
    }

}
