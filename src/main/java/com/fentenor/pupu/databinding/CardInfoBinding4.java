/*
 * Binding base for a card layout that exposes a FrameLayout container, a nested PlaceholderBinding
 * and a CardInfoView. The constructor first gives the shared state to ViewDataBinding and then
 * stores these views in final public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.card.CardInfoView;

public abstract class CardInfoBinding4 extends ViewDataBinding {
    // views
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PlaceholderBinding includedInfo;
    @NonNull
    public final CardInfoView cardInfoView;

    protected CardInfoBinding4(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView cardImageView
        , android.widget.FrameLayout container
        , com.fentenor.pupu.databinding.PlaceholderBinding includedInfo
        , com.fentenor.pupu.view.card.CardInfoView cardInfoView
        , android.widget.LinearLayout linearLayout
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.includedInfo = includedInfo;
        // Registering the include right after storing it makes this binding its container, so
        // rebind requests from the include go through this parent.
        setContainedBinding(this.includedInfo);
        this.cardInfoView = cardInfoView;
    }
}
