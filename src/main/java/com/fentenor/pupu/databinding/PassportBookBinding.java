/*
 * Holds typed references to a layout built from a title, subtitle and spine, a header, a
 * SpeedLimitRecyclerView, a PercentFrameLayout, page, touch-intercept and passport-book views, and
 * two included layouts. A concrete subclass passes all thirteen items through the protected
 * constructor, which stores each one and links the included PageBinding and ImageFrescoBinding as
 * child bindings.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.fentenor.pupu.view.PageView;
import com.fentenor.pupu.view.PassportBookView;
import com.fentenor.pupu.view.SpeedLimitRecyclerView;
import com.fentenor.pupu.view.TextViewFont;
import com.fentenor.pupu.view.TouchInterceptView;

public abstract class PassportBookBinding extends ViewDataBinding {

    @NonNull
    public final TextViewFont titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final RelativeLayout headerLayout;

    /**
     * Binding of an included layout rather than a view; its own views are reached through it.
     */
    @NonNull
    public final PageBinding scrollHeader;

    @NonNull
    public final SpeedLimitRecyclerView recyclerView;

    @NonNull
    public final PercentFrameLayout percentLayout;

    @NonNull
    public final ImageFrescoBinding footerView;

    @NonNull
    public final PageView pageView;

    @NonNull
    public final TouchInterceptView touchInterceptView;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final PassportBookView passportBookView;
    @NonNull
    public final View spine;

    /**
     * spine is the third parameter but is assigned first; assignment order does not matter as long
     * as each final field is set exactly once.
     */
    protected PassportBookBinding(Object bindingComponent, View root, int localFieldCount
            , TextViewFont titleView
            , TextView subtitleView
            , View spine
            , RelativeLayout headerLayout
            , PageBinding scrollHeader
            , SpeedLimitRecyclerView recyclerView
            , PercentFrameLayout percentLayout
            , ImageFrescoBinding footerView
            , PageView pageView
            , TouchInterceptView touchInterceptView
            , RelativeLayout contentLayout
            , FrameLayout frameLayout
            , PassportBookView passportBookView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.spine = spine;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.headerLayout = headerLayout;
        this.scrollHeader = scrollHeader;
        // Registers the included binding as a child so its rebind requests are routed through this
        // binding; the footer binding below gets the same call.
        setContainedBinding(this.scrollHeader);
        this.recyclerView = recyclerView;
        this.percentLayout = percentLayout;
        this.footerView = footerView;
        setContainedBinding(this.footerView);
        this.pageView = pageView;
        this.touchInterceptView = touchInterceptView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.passportBookView = passportBookView;
    }
}
