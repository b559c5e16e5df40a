/*
 * Abstract binding base holding a single Fresco image view as a final public field, passed in by
 * the concrete subclass's constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageOnlyLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView imageView;
    protected ImageOnlyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
