/*
 * Holds typed references to eighteen views of one layout: a play icon and background, a PlayBar,
 * cover and edit images, left, right and done icons, two dividers, a proxy frame, a scroll-filter
 * view, title, primary, secondary and content texts, a content input and a SiriWaveView. A
 * concrete subclass maps and casts the views and passes them through the protected constructor,
 * which stores each in its field after ViewDataBinding is set up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.CardEditImageView;
import com.fentenor.pupu.view.NestedScrollFilterView;
import com.fentenor.pupu.view.PlayBar;
import com.fentenor.pupu.view.ProxyFrameLayout;
import com.fentenor.pupu.view.SiriWaveView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class PlayBarBinding extends ViewDataBinding {

    /**
     * Fields mix platform widgets with the project's own view classes such as CardEditImageView,
     * ProxyFrameLayout and TextViewFont, so callers can use their specific methods without
     * casting.
     */
    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final View playBackground;

    @NonNull
    public final CardEditImageView editImage;

    @NonNull
    public final ImageView coverIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final PlayBar playBar;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ProxyFrameLayout proxyLayout;

    @NonNull
    public final NestedScrollFilterView filterView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextViewFont primaryText;

    @NonNull
    public final TextViewFont secondaryText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final ImageView doneIcon;

    @NonNull
    public final SiriWaveView waveView;

    /**
     * Parameters come in the same order as the fields are declared, and none is an included-layout
     * binding, so no setContainedBinding call follows.
     */
    protected PlayBarBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView playIcon
            , View playBackground
            , CardEditImageView editImage
            , ImageView coverIcon
            , View divider
            , PlayBar playBar
            , ImageView leftIcon
            , ImageView rightIcon
            , ProxyFrameLayout proxyLayout
            , NestedScrollFilterView filterView
            , TextView titleText
            , View dividerLine
            , TextViewFont primaryText
            , TextViewFont secondaryText
            , TextView contentText
            , EditText contentInput
            , ImageView doneIcon
            , SiriWaveView waveView
    ) {
        // ViewDataBinding is constructed first because Java requires the super call before any
        // field assignment.
        super(bindingComponent, root, localFieldCount);
        this.playIcon = playIcon;
        this.playBackground = playBackground;
        this.editImage = editImage;
        this.coverIcon = coverIcon;
        this.divider = divider;
        this.playBar = playBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.proxyLayout = proxyLayout;
        this.filterView = filterView;
        this.titleText = titleText;
        this.dividerLine = dividerLine;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.contentText = contentText;
        this.contentInput = contentInput;
        this.doneIcon = doneIcon;
        this.waveView = waveView;
    }
}
