/*
 * Stores references to a head ImageView, a FrescoImageView, a title TextView, a footer
 * LinearLayout and four Guideline views of one layout. Each field is final and assigned once in
 * the constructor. The constructor takes the guidelines first, in top, bottom, start, end order,
 * and then the content views, so a subclass must pass them in that sequence.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

/**
 * Icon, photo, title and footer, with the four guidelines.
 */
public abstract class IconPhotoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView headIcon;
    @NonNull
    public final FrescoImageView photoView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineTop;
    protected IconPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guidelineTop, Guideline guidelineBottom, Guideline guidelineStart,
        Guideline guidelineEnd, ImageView headIcon, FrescoImageView photoView, TextView title,
        LinearLayout footerLayout) {
        // The four Guideline parameters share one type, so swapping two would still compile; only
        // position decides which field each fills.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.footerLayout = footerLayout;
        this.headIcon = headIcon;
        this.photoView = photoView;
        this.title = title;
    }
}
