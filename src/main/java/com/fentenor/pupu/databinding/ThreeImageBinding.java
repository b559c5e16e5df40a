/*
 * Abstract holder that exposes three FrescoImageViews, named bottom, left and right, as public
 * final fields. A subclass's constructor supplies them in that argument order and passes
 * localFieldCount on to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by SplitImageBinding and its kin.
 */
public abstract class ThreeImageBinding extends ViewDataBinding {

    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView bottom;

    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView left;

    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView right;

    protected ThreeImageBinding(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.FrescoImageView bottom
            , com.fentenor.pupu.view.FrescoImageView left
            , com.fentenor.pupu.view.FrescoImageView right
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
}
