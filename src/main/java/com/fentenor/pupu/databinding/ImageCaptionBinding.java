/*
 * Holds the caption TextView and the FrescoImageView of the image caption layout. The constructor
 * takes the image before the caption, so a subclass must pass them in that order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageCaptionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView caption;
    @NonNull
    public final FrescoImageView image;

    protected ImageCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrescoImageView image,
        TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.image = image;
    }
}
