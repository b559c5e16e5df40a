/*
 * Holds a single image view as a public final field, set once by a subclass through the
 * constructor, with no binding logic of its own.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageOnlyBinding extends ViewDataBinding {

    @NonNull
    public final FrescoImageView image;

    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
