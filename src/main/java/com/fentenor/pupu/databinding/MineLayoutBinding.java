/*
 * Abstract base holding fourteen non-null view references for one layout: an app bar and its
 * shadow, then four groups by name prefix. Each group pairs a RelativeLayout with a TextViewFont,
 * and two of the groups also carry a pair of plain TextViews. A concrete subclass maps the view
 * tree and passes the views by position into the protected constructor. The constructor hands the
 * component, root and local field count to ViewDataBinding before it stores the fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the layouts bound by MineLayoutBindingImpl and its kin.
 */
public abstract class MineLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View appBar;

    @NonNull
    public final android.view.View appBarShadow;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont avaerageChoose;

    @NonNull
    public final android.widget.RelativeLayout averageLayout;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont exploreChoose;

    @NonNull
    public final android.widget.RelativeLayout exploreLayout;

    /**
     * mineGiftBuy and mineGiftText are both plain TextViews, as are recruitBuy and recruitText, so
     * the compiler cannot catch a swap between them in the constructor call.
     */
    @NonNull
    public final android.widget.TextView mineGiftBuy;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont mineGiftChoose;

    @NonNull
    public final android.widget.RelativeLayout mineGiftLayout;

    @NonNull
    public final android.widget.TextView mineGiftText;

    @NonNull
    public final android.widget.TextView recruitBuy;

    @NonNull
    public final com.fentenor.pupu.view.TextViewFont recruitChoose;

    @NonNull
    public final android.widget.RelativeLayout recruitLayout;

    @NonNull
    public final android.widget.TextView recruitText;

    protected MineLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View appBar
            , android.view.View appBarShadow
            , com.fentenor.pupu.view.TextViewFont avaerageChoose
            , android.widget.RelativeLayout averageLayout
            , com.fentenor.pupu.view.TextViewFont exploreChoose
            , android.widget.RelativeLayout exploreLayout
            , android.widget.TextView mineGiftBuy
            , com.fentenor.pupu.view.TextViewFont mineGiftChoose
            , android.widget.RelativeLayout mineGiftLayout
            , android.widget.TextView mineGiftText
            , android.widget.TextView recruitBuy
            , com.fentenor.pupu.view.TextViewFont recruitChoose
            , android.widget.RelativeLayout recruitLayout
            , android.widget.TextView recruitText
    ) {
        // By Java rules, super must run first. localFieldCount sizes ViewDataBinding's table of
        // observed local fields, and 0 means the binding observes none.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.appBarShadow = appBarShadow;
        this.avaerageChoose = avaerageChoose;
        this.averageLayout = averageLayout;
        this.exploreChoose = exploreChoose;
        this.exploreLayout = exploreLayout;
        this.mineGiftBuy = mineGiftBuy;
        this.mineGiftChoose = mineGiftChoose;
        this.mineGiftLayout = mineGiftLayout;
        this.mineGiftText = mineGiftText;
        this.recruitBuy = recruitBuy;
        this.recruitChoose = recruitChoose;
        this.recruitLayout = recruitLayout;
        this.recruitText = recruitText;
    }
}
