package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ui.pack.list.PagerIndicator;
import com.fentenor.pupu.view.RoundFrameView;

/**
 * Pager with an indicator, left and right image views and a RecyclerView.
 */
public abstract class PagerBinding extends ViewDataBinding {
    @NonNull
    public final PagerIndicator indicator;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The eight guidelines and roundRectView are taken but not kept; only four views get fields.
     */
    protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, Guideline guideline2, Guideline guidelineTop, Guideline guidelineBottom,
        Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineCenter,
        Guideline guidelineTopInset, PagerIndicator indicator,
        ImageView ivLeft, ImageView ivRight, RecyclerView recyclerView,
        RoundFrameView roundRectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.recyclerView = recyclerView;
    }
}
