/*
 * Binding base for a detail card screen: a background image, a ConstraintLayout card, a cover
 * image, a seal image, a text, three show-input views and two nested bindings, a
 * BottomBarBindingBase detail bar and a TouchBinding input bar. UnconditionalDetailBinding
 * supplies every argument from its fifteen-slot array, and the constructor stores all but the four
 * guidelines as public fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class UnconditionalDetailBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final BottomBarBindingBase detailBar;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final FrescoImageView coverImage;
    @NonNull
    public final TouchBinding inputBar;
    @NonNull
    public final ImageView sealImage;
    @NonNull
    public final ImageView showInputIcon;
    /**
     * This is a plain View rather than an ImageView, cast from slot 10 by the subclass.
     */
    @NonNull
    public final View showInputClickArea;
    @NonNull
    public final ImageView showInputEmptyIcon;
    @NonNull
    public final TextView textView;

    protected UnconditionalDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.databinding.BottomBarBindingBase detailBar
        , android.widget.ImageView backgroundImage
        , androidx.constraintlayout.widget.Guideline bottomGuideline
        , androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , androidx.constraintlayout.widget.Guideline endGuideline
        , com.fentenor.pupu.view.FrescoImageView coverImage
        , com.fentenor.pupu.databinding.TouchBinding inputBar
        , android.widget.ImageView sealImage
        , android.widget.ImageView showInputIcon
        , android.view.View showInputClickArea
        , android.widget.ImageView showInputEmptyIcon
        , androidx.constraintlayout.widget.Guideline startGuideline
        , android.widget.TextView textView
        , androidx.constraintlayout.widget.Guideline topGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.detailBar = detailBar;
        // Each nested binding is registered as contained right after it is stored. This makes this
        // binding the container for both the detail bar and the input bar, so their rebind
        // requests go through it.
        setContainedBinding(this.detailBar);
        this.backgroundImage = backgroundImage;
        this.cardLayout = cardLayout;
        this.coverImage = coverImage;
        this.inputBar = inputBar;
        setContainedBinding(this.inputBar);
        this.sealImage = sealImage;
        this.showInputIcon = showInputIcon;
        this.showInputClickArea = showInputClickArea;
        this.showInputEmptyIcon = showInputEmptyIcon;
        this.textView = textView;
    }
}
