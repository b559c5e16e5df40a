/*
 * Base binding for a layout with selection and text TextViews and an edge Space. It adds no fields
 * and keeps only ViewDataBinding's own state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceTextBinding extends ViewDataBinding {

    protected SpaceTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView selection,
        TextView text,
        Space textEdgeSpace) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
