/*
 * Abstract base binding for a card detail layout that exposes a cover image, a divider, title,
 * subtitle and footer text views, and two GuidelineFrameBinding cards as public fields. A subclass
 * passes every view through the constructor in its declared order, Guidelines included. The two
 * card fields hold bindings for included layouts rather than views, and the constructor registers
 * each one as contained in this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView cover;
    /**
     * The binding of an included layout, not a view; its views are reached through its own fields.
     */
    @NonNull
    public final com.fentenor.pupu.databinding.GuidelineFrameBinding leftCard;
    @NonNull
    public final com.fentenor.pupu.databinding.GuidelineFrameBinding rightCard;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameter order is part of the contract with subclasses: a cast placed in the wrong position
     * would hand a view to the wrong field.
     */
    protected CardDetailBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.FrescoImageView cover
        , com.fentenor.pupu.databinding.GuidelineFrameBinding leftCard
        , com.fentenor.pupu.databinding.GuidelineFrameBinding rightCard
        , View divider
        , TextView titleText
        , androidx.constraintlayout.widget.Guideline titleCenterTop
        , androidx.constraintlayout.widget.Guideline titleCenterBottom
        , androidx.constraintlayout.widget.Guideline tagTop
        , androidx.constraintlayout.widget.Guideline tagBottom
        , androidx.constraintlayout.widget.Guideline tagWidth
        , androidx.constraintlayout.widget.Guideline tagHeight
        , androidx.constraintlayout.widget.Guideline footerCenterTop
        , androidx.constraintlayout.widget.Guideline footerCenterBottom
        , androidx.constraintlayout.widget.Guideline coverHeight
        , androidx.constraintlayout.widget.Guideline coverWidth
        , androidx.constraintlayout.widget.Guideline coverTop
        , TextView subtitleText
        , TextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.leftCard = leftCard;
        // Registers the stored left card as contained in this binding, so rebind requests made by
        // the card are routed through this binding; rightCard gets the same call just below.
        setContainedBinding(this.leftCard);
        this.rightCard = rightCard;
        setContainedBinding(this.rightCard);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
