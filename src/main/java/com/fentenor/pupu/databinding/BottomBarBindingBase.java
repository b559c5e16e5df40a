package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the buttons of the unconditional detail bar.
 */
public abstract class BottomBarBindingBase extends ViewDataBinding {

    @NonNull
    public final android.view.View backButton;

    @NonNull
    public final android.view.View publishButton;

    @NonNull
    public final android.view.View saveButton;

    protected BottomBarBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.view.View backButton
            , android.view.View publishButton
            , android.view.View saveButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.publishButton = publishButton;
        this.saveButton = saveButton;
    }
}
