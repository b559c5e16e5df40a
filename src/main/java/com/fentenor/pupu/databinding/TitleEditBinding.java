/*
 * Holds the header text, input field and confirm button of a title editing layout as final fields.
 * The constructor takes a View first and then the header, input and button by position, assigning
 * each field once.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleEditBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerView;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final Button btnConfirm;
    protected TitleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerView, TextView headerView, EditText inputField, Button btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.headerView = headerView;
        this.inputField = inputField;
    }
}
