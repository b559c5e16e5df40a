/*
 * Base binding for a layout with title and subtitle TextViewFont views and a naming TextView. It
 * adds no fields beyond ViewDataBinding's own state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextViewFont title,
        TextViewFont subtitle,
        TextView naming) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
