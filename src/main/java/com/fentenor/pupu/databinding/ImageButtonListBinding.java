/*
 * Binding base that exposes a FrescoImageView and a LinearLayout named buttonContainer. Its
 * constructor hands the binding component, root and local field count to ViewDataBinding and
 * stores both views as final public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageButtonListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrescoImageView imageView;
    @NonNull
    public final LinearLayout buttonContainer;

    protected ImageButtonListBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView imageView
        , android.widget.LinearLayout buttonContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.buttonContainer = buttonContainer;
    }
}
