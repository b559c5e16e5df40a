/*
 * Binding base pairing a FrescoImageView with a TextView label. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding and then stores both views in
 * final public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageLabelBinding extends ViewDataBinding {
    // views
    @NonNull
    public final FrescoImageView imageView;
    @NonNull
    public final TextView labelText;

    protected ImageLabelBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView imageView
        , android.widget.TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.labelText = labelText;
    }
}
