/*
 * Holds the views of a pager layout: a RecyclerView, a PagerIndicator, left and right ImageViews,
 * a RoundFrameView and eight Guideline references. All are final and assigned once in the
 * constructor after the superclass records the root. The constructor takes the guidelines first,
 * in the order the fields are declared, then the indicator, left, right, list and frame.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.fentenor.pupu.view.RoundFrameView;

public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final Guideline guidelineTopInset;
    @NonNull
    public final PagerIndicator indicator;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RoundFrameView roundRectView;
    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, Guideline guideline2, Guideline guidelineTop, Guideline guidelineBottom,
        Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineCenter,
        Guideline guidelineTopInset, PagerIndicator indicator,
        ImageView ivLeft, ImageView ivRight, RecyclerView recyclerView,
        RoundFrameView roundRectView) {
        // Eight of the thirteen view parameters are Guideline, so swapping two of them still
        // compiles. A subclass must pass them in exactly this order, since position alone decides
        // which field each lands in.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineCenter = guidelineCenter;
        this.guidelineTopInset = guidelineTopInset;
        this.indicator = indicator;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.recyclerView = recyclerView;
        this.roundRectView = roundRectView;
    }
}
