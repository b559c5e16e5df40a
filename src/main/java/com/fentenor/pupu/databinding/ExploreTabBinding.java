/*
 * Abstract base binding for an explore tab layout with a ConstraintLayout container, a title, an
 * icon, a RecyclerView list, two PatternBgView backgrounds and five EarthView fields, four named
 * by corner plus earthViewExtra. A subclass supplies each view through the constructor in the
 * declared parameter order, and the constructor copies the views into public final fields after
 * ViewDataBinding records the root and local field count. There is no binding logic here; behavior
 * comes from the subclass and from ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExploreTabBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.fentenor.pupu.view.TextViewFont title;
    @NonNull
    public final com.fentenor.pupu.view.EarthView earthViewTopLeft;
    @NonNull
    public final com.fentenor.pupu.view.EarthView earthViewTopRight;
    @NonNull
    public final com.fentenor.pupu.view.EarthView earthViewBottomLeft;
    @NonNull
    public final com.fentenor.pupu.view.EarthView earthViewBottomRight;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.fentenor.pupu.view.PatternBgView patternBgStart;
    @NonNull
    public final com.fentenor.pupu.view.PatternBgView patternBgEnd;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final com.fentenor.pupu.view.EarthView earthViewExtra;

    /**
     * The tabGuildLine Guideline sits between earthViewBottomRight and list in parameter order, so
     * subclasses must pass it in that position even though no field bears its name.
     */
    protected ExploreTabBinding(Object bindingComponent, View root, int localFieldCount
        , com.fentenor.pupu.view.TextViewFont title
        , com.fentenor.pupu.view.EarthView earthViewTopLeft
        , com.fentenor.pupu.view.EarthView earthViewTopRight
        , com.fentenor.pupu.view.EarthView earthViewBottomLeft
        , com.fentenor.pupu.view.EarthView earthViewBottomRight
        , androidx.constraintlayout.widget.Guideline tabGuildLine
        , androidx.recyclerview.widget.RecyclerView list
        , com.fentenor.pupu.view.PatternBgView patternBgStart
        , com.fentenor.pupu.view.PatternBgView patternBgEnd
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView icon
        , com.fentenor.pupu.view.EarthView earthViewExtra
        ) {
        // Java requires the super call first; the field assignments that follow only depend on the
        // arguments.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.earthViewTopLeft = earthViewTopLeft;
        this.earthViewTopRight = earthViewTopRight;
        this.earthViewBottomLeft = earthViewBottomLeft;
        this.earthViewBottomRight = earthViewBottomRight;
        this.list = list;
        this.patternBgStart = patternBgStart;
        this.patternBgEnd = patternBgEnd;
        this.container = container;
        this.icon = icon;
        this.earthViewExtra = earthViewExtra;
    }

}
