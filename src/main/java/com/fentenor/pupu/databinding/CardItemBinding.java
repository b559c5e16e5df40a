/*
 * Exposes the card item layout's views and its nested image-caption binding as final fields, each
 * set once by the constructor. Registering the nested binding as contained routes its rebind
 * requests through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class CardItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final FrescoImageView coverImage;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final com.fentenor.pupu.databinding.ImageCaptionBinding itemContentBinding;
    @NonNull
    public final TextViewFont titleText;
    @NonNull
    public final DividerView divider;
    @NonNull
    public final TextView subtitleText;

    /**
     * Arguments are matched by position, and this order differs from the field order. Some are
     * renamed when stored: itemDivider becomes divider and itemContent becomes itemContentBinding.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DividerView itemDivider,
        com.fentenor.pupu.databinding.ImageCaptionBinding itemContent,
        TextViewFont titleText,
        CardView card,
        TextView footerText,
        FrescoImageView coverImage,
        TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.coverImage = coverImage;
        this.footerText = footerText;
        this.itemContentBinding = itemContent;
        // Must come after the assignment because it is passed the field. It makes this binding the
        // container that schedules the child's rebinds.
        setContainedBinding(this.itemContentBinding);
        this.titleText = titleText;
        this.divider = itemDivider;
        this.subtitleText = subtitleText;
    }
}
