/*
 * Holds typed references to an icon ImageView and a FrescoImageView of one layout; a concrete
 * subclass casts the mapped views and passes them through the protected constructor, which stores
 * them after ViewDataBinding is set up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageFrescoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrescoImageView photoImage;

    protected ImageFrescoBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , FrescoImageView photoImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.photoImage = photoImage;
    }
}
