/*
 * Keeps the top bar, input field, body and bottom bar of an editor layout as final fields, set
 * once in the constructor after ViewDataBinding records the root. Views arrive by position in top,
 * input, body, bottom order, which any subclass must follow.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditorLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bodyContainer;
    @NonNull
    public final RelativeLayout bottomContainer;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final RelativeLayout topContainer;
    protected EditorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout topContainer, EditText inputField, LinearLayout bodyContainer,
        RelativeLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyContainer = bodyContainer;
        this.bottomContainer = bottomContainer;
        this.inputField = inputField;
        this.topContainer = topContainer;
    }
}
