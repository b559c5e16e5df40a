/*
 * Abstract base binding for a home package layout that exposes a ThreeImageBinding header, a
 * HomePackageBgView background, a ViewPager, tab indicator and background views, and several
 * TextViewFont texts and divider views as public fields. A subclass passes the views through the
 * constructor in a fixed order that also includes two Guidelines and an indicatorStart view. The
 * header is the binding of an included layout and is registered as contained in this binding so
 * its rebind requests flow through this one.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class HomePackageBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.databinding.ThreeImageBinding headerBinding;
    @NonNull
    public final com.fentenor.pupu.view.HomePackageBgView packageBg;
    @NonNull
    public final View divider;
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont titleText;
    @NonNull
    public final View topBar;
    @NonNull
    public final View tabIndicator;
    @NonNull
    public final View tabBackground;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont leftText;
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont rightText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont bottomText;

    /**
     * Parameter order is the contract with subclasses; Guidelines and indicatorStart must still be
     * passed in their positions, between headerBinding and packageBg and between titleText and
     * topBar.
     */
    protected HomePackageBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.databinding.ThreeImageBinding headerBinding
        , Guideline horizonDivider
        , Guideline verticalDivider
        , com.fentenor.pupu.view.HomePackageBgView packageBg
        , View divider
        , com.fentenor.pupu.view.TextViewFont titleText
        , View indicatorStart
        , View topBar
        , View tabIndicator
        , View tabBackground
        , androidx.viewpager.widget.ViewPager pager
        , com.fentenor.pupu.view.TextViewFont leftText
        , com.fentenor.pupu.view.TextViewFont rightText
        , View bottomDivider
        , com.fentenor.pupu.view.TextViewFont bottomText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        // The header is stored first so setContainedBinding registers the same binding the field
        // exposes.
        setContainedBinding(this.headerBinding);
        this.packageBg = packageBg;
        this.divider = divider;
        this.titleText = titleText;
        this.topBar = topBar;
        this.tabIndicator = tabIndicator;
        this.tabBackground = tabBackground;
        this.pager = pager;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomDivider = bottomDivider;
        this.bottomText = bottomText;
    }

}
