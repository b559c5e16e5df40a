/*
 * Abstract base binding keeping a PlaceholderBinding for an included layout and a CardInfoView as
 * public fields; the constructor registers the placeholder as contained in this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.databinding.PlaceholderBinding placeholder;
    @NonNull
    public final com.fentenor.pupu.view.card.CardInfoView cardInfo;

    protected CardInfoBinding2(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView coverImage
        , com.fentenor.pupu.databinding.PlaceholderBinding placeholder
        , com.fentenor.pupu.view.card.CardInfoView cardInfo
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.placeholder = placeholder;
        // Makes this binding the container of the placeholder, so the placeholder's rebind
        // requests pass through this one.
        setContainedBinding(this.placeholder);
        this.cardInfo = cardInfo;
    }

}
