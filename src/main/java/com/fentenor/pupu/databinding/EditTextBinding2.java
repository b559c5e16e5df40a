/*
 * Holds typed references to a layout's input EditText and hint TextView; a concrete subclass maps
 * the inflated views and passes them, cast, through the protected constructor, which hands the
 * root and field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding2 extends ViewDataBinding {

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView hintText;

    protected EditTextBinding2(Object bindingComponent, View root, int localFieldCount
            , EditText inputText
            , TextView view
            , TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputText = inputText;
        this.hintText = hintText;
    }
}
