/*
 * Abstract base holding a title TextView and an ImageView named _title. The constructor only
 * stores the two views after the base constructor, with no nested bindings or rebind state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView _title;


    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, ImageView _title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this._title = _title;
        this.title = title;
    }
}
