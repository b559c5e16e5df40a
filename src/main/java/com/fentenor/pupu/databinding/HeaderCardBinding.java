/*
 * Exposes the header card layout's caption, cover image and scaled image views, plus a nested
 * CardInfoBinding2, as final fields. The constructor stores them under names that differ from its
 * parameters. It also registers the nested binding as contained, so that binding's rebinds are
 * scheduled through this one.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.ScaleImageView;

public abstract class HeaderCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout captionContainer;
    @NonNull
    public final TextView caption;
    @NonNull
    public final FrescoImageView coverImage;
    @NonNull
    public final FrameLayout coverContainer;
    @NonNull
    public final ScaleImageView scaleImage;
    @NonNull
    public final com.fentenor.pupu.databinding.CardInfoBinding2 subHeaderBinding;
    @NonNull
    public final TextView titleText;

    protected HeaderCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout card,
        TextView cardCaptionTitle,
        View divider,
        ScaleImageView scaleImage,
        FrameLayout headerItem,
        FrescoImageView cardCaptionImage,
        com.fentenor.pupu.databinding.CardInfoBinding2 subHeader,
        FrameLayout cardCaptionImageContainer,
        TextView cardCaptionSubtitle,
        FrameLayout cardCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        // These are renamed when stored: cardCaption becomes captionContainer, cardCaptionSubtitle
        // becomes caption, cardCaptionImage becomes coverImage, and cardCaptionImageContainer
        // becomes coverContainer. A subclass must still pass arguments in parameter order.
        this.captionContainer = cardCaption;
        this.caption = cardCaptionSubtitle;
        this.coverImage = cardCaptionImage;
        this.coverContainer = cardCaptionImageContainer;
        this.scaleImage = scaleImage;
        this.subHeaderBinding = subHeader;
        setContainedBinding(this.subHeaderBinding);
        // The title field takes cardCaptionTitle, which is the second parameter.
        this.titleText = cardCaptionTitle;
    }
}
