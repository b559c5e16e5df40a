/*
 * Holds a typed reference to the single FrescoImageView of a layout; a concrete subclass supplies
 * it, already cast, through the protected constructor after ViewDataBinding is initialised.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class FrescoImageBinding extends ViewDataBinding {

    @NonNull
    public final FrescoImageView imageView;

    protected FrescoImageBinding(Object bindingComponent, View root, int localFieldCount
            , FrescoImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
