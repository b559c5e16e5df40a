/*
 * Keeps fifteen view references for a data-binding layout. They are set once in the constructor
 * and exposed as public final fields. The class is abstract, so a subclass must find the views,
 * pass them to the constructor in parameter order, and implement the binding methods that
 * ViewDataBinding leaves abstract.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the premium (VIP) screen.
 */
public abstract class VipDatabinding extends ViewDataBinding {

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont backButton;

    @NonNull
    public final com.fentenor.pupu.view.FrescoImageView avatarImage;

    /**
     * This field is typed as plain View, as are bottomBg, bottomFloatBg, divider and vipCard, so
     * callers get only View methods unless they cast.
     */
    @NonNull
    public final android.view.View infoButton;

    @NonNull
    public final android.view.View bottomBg;

    @NonNull
    public final android.view.View bottomFloatBg;

    @NonNull
    public final android.widget.TextView buyButton;

    @NonNull
    public final android.widget.TextView premiumText;

    @NonNull
    public final android.widget.TextView vipContentText;

    @NonNull
    public final android.widget.TextView descriptionText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView premiumSeal;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView time;

    @NonNull
    public final android.widget.TextView vipTitleText;

    @NonNull
    public final android.view.View vipCard;

    /**
     * Arguments are taken by position, and many of them share the TextView or View type. Swapping
     * two of the same type still compiles but stores the wrong view in each field.
     */
    protected VipDatabinding(Object bindingComponent, View root, int localFieldCount
            , com.fentenor.pupu.view.TextViewFont backButton
            , com.fentenor.pupu.view.FrescoImageView avatarImage
            , android.view.View infoButton
            , android.view.View bottomBg
            , android.view.View bottomFloatBg
            , android.widget.TextView buyButton
            , android.widget.TextView premiumText
            , android.widget.TextView vipContentText
            , android.widget.TextView descriptionText
            , android.view.View divider
            , android.widget.ImageView premiumSeal
            , android.widget.TextView nameText
            , android.widget.TextView time
            , android.widget.TextView vipTitleText
            , android.view.View vipCard
    ) {
        // Java requires this call to come first; localFieldCount sizes the parent's table of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.infoButton = infoButton;
        this.bottomBg = bottomBg;
        this.bottomFloatBg = bottomFloatBg;
        this.buyButton = buyButton;
        this.premiumText = premiumText;
        this.vipContentText = vipContentText;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.premiumSeal = premiumSeal;
        this.nameText = nameText;
        this.time = time;
        this.vipTitleText = vipTitleText;
        this.vipCard = vipCard;
    }
}
