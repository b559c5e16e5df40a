/*
 * Abstract binding base for a card item holding a cover image, title, divider, subtitle and footer
 * as final public fields. A concrete subclass maps these views and passes them to the constructor
 * in this positional order, and each is stored unchanged.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ItemCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrescoImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    protected ItemCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrescoImageView coverImage, TextView titleText, View dividerView, TextView subtitleText
        , TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
